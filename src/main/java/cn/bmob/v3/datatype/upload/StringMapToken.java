package cn.bmob.v3.datatype.upload;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Type token used to parse the upload response as a string map
public final class StringMapToken extends TypeToken<Map<String, String>>
{
  /**
   * The task argument is accepted but not kept.
   */
  public StringMapToken(FileUploadTask paramTask)
  {
  }
}
