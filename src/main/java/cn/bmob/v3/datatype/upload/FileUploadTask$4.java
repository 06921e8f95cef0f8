package cn.bmob.v3.datatype.upload;

import e.a.a.c.a_2;

import java.util.Map;

// Type token used to parse the upload response as a string map
public final class FileUploadTask$4 extends a_2<Map<String, String>>
{
  /**
   * The task argument is accepted but not kept.
   */
  public FileUploadTask$4(FileUploadTask paramTask)
  {
  }
}
