package cn.bmob.v3.datatype.upload;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.InternalListener;

/**
 * Keeps the path and file name so the retry saves the same record.
 */
public final class FileUploadTask$5 extends InternalListener
{
  public FileUploadTask task;
  public final String val$path;
  public final String val$filename;

  public FileUploadTask$5(FileUploadTask paramTask, String paramString1, String paramString2)
  {
    super();
    task = paramTask;
    val$path = paramString1;
    val$filename = paramString2;
  }

  /**
   * Only a false result triggers the retry, and paramObject must be a non-null Boolean.
   */
  @Override
  public final void done(Object paramObject, BmobException paramBmobException)
  {
    // Retry saving the file record once without a listener
    if (!((Boolean)paramObject).booleanValue())
      task.saveFileRecord(val$path, val$filename, null);
  }
}
