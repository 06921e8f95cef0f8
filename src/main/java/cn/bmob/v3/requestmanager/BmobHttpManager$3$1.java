package cn.bmob.v3.requestmanager;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.InternalListener;

  /**
   * On success, marks state 1 and resends the queued requests. On failure, resets the state and
   * fails every queued listener.
   */
  public final class BmobHttpManager$3$1 extends InternalListener
  {
    public BmobHttpManager$3 outer;

    public BmobHttpManager$3$1(BmobHttpManager$3 paramOuter)
    {
      super();
      this.outer = paramOuter;
    }

    @Override
    public final void done(Object paramObject, BmobException paramBmobException)
    {
      if (paramBmobException == null)
      {
        // Set before flushing so that requests added afterwards are sent immediately instead of
        // waiting.
        BmobHttpManager.initState = 1;
        BmobHttpManager.flushPending(this.outer.this$0);
        return;
      }
      this.outer.this$0.failPending(paramBmobException);
    }
  }
