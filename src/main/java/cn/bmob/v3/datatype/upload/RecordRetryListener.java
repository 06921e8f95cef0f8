/*
 * Completion callback for an internal save of a file record. It keeps the FileUploadTask, path and
 * file name it was built with. When the result is false, it calls saveFileRecord once more with
 * those same values.
 */
package cn.bmob.v3.datatype.upload;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.InternalListener;

/**
 * Keeps the path and file name so the retry saves the same record.
 */
public final class RecordRetryListener extends InternalListener
{
  /**
   * The task whose saveFileRecord the retry calls. It is the only field left non-final. The retry
   * passes null as its listener argument.
   */
  public FileUploadTask task;
  public final String path;
  public final String filename;

  public RecordRetryListener(FileUploadTask paramTask, String paramString1, String paramString2)
  {
    super();
    task = paramTask;
    path = paramString1;
    filename = paramString2;
  }

  /**
   * Only a false result triggers the retry, and paramObject must be a non-null Boolean.
   */
  @Override
  public final void done(Object paramObject, BmobException paramBmobException)
  {
    // Retry saving the file record once without a listener
    if (!((Boolean)paramObject).booleanValue())
      task.saveFileRecord(path, filename, null);
  }
}
