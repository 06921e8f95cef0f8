/*
 * Uploads one local file in the background for a BmobFile and reports back through an
 * UploadFileListener. performUpload runs on an UploadTask pool thread: it takes a partial wake
 * lock, builds the bucket name and a date-based save key, and passes the file to the Uploader
 * singleton with three callbacks. The progress callback turns byte counts into a percentage, and
 * the signature callback signs text with the bucket secret. The completion callback calls
 * handleResult, releases the wake lock and then calls onFinish; on success handleResult fills the
 * BmobFile with the file URL and saves a file record.
 */
package cn.bmob.v3.datatype.upload;

import android.content.Context;
import android.os.PowerManager;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.InternalListener;
import cn.bmob.v3.listener.UploadFileListener;
import cn.bmob.v3.requestmanager.BucketConfig;

import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FileUploadTask extends UploadTask
{
	public File file;
	public Context context;
	public BucketConfig bucketConfig;
	/**
	 * Null until performUpload runs, which is why the completion callback checks it before
	 * release.
	 */
	public PowerManager.WakeLock wakeLock;
	
	public FileUploadTask(Context paramContext, BucketConfig paramBucketConfig, BmobFile paramBmobFile, UploadFileListener paramUploadFileListener)
	{
		super(paramBmobFile, paramUploadFileListener);
		this.bucketConfig = paramBucketConfig;
		this.context = paramContext;
		this.file = paramBmobFile.getLocalFile();
	}
	
	/**
	 * Gives the anonymous completion callback access to the wake lock; it returns null if
	 * performUpload has not run.
	 */
	public static PowerManager.WakeLock getWakeLock(FileUploadTask paramTask)
	{
		return paramTask.wakeLock;
	}
	
	@Override
	public final void performUpload()
	{
		// A partial wake lock keeps the CPU running while the screen may be off, so the upload
		// keeps going; the completion callback is the only place it is released.
		this.wakeLock = ((PowerManager)this.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, FileUploadTask.class.getName());
		this.wakeLock.acquire();
		Map<String, Object> localMap = new HashMap<>();
		localMap.put("bucket", this.bucketConfig.getName());
		Calendar calendar = Calendar.getInstance();
		// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from 0, so
		// March gives 2 + 1 = 3, padded to "03".
		int year = calendar.get(1);
		int month = calendar.get(2) + 1;
		int day = calendar.get(5);
		String monthText = month < 10 ? "0" + month : String.valueOf(month);
		String dayText = day < 10 ? "0" + day : String.valueOf(day);
		String name = this.file.getName();
		// Takes the text after the last dot of the file name, e.g. "a.jpg" gives "jpg". With no
		// dot, lastIndexOf is -1 and the whole name is used.
		String extension = name.substring(name.lastIndexOf(".") + 1);
		// With the dashes removed, 32 hex digits remain, so two uploads of the same name on the
		// same day still get different keys.
		String uuid = UUID.randomUUID().toString().replace("-", "");
		// Save key: /yyyy/MM/dd/<uuid>.<extension>
		localMap.put("save-key", "/" + year + "/" + monthText + "/" + dayText + "/" + uuid + "." + extension);
		
		ProgressCallback localProgressCallback = new ProgressCallback()
				{
					@Override
					public final void onProgress(long paramAnonymousLong1, long paramAnonymousLong2)
					{
						// Multiplying before dividing keeps integer division from truncating to 0:
						// 512 of 2048 bytes gives 51200 / 2048 = 25.
						int i = (int)(100L * paramAnonymousLong1 / paramAnonymousLong2);
						if (FileUploadTask.this.listener != null)
							FileUploadTask.this.listener.onProgress(i);
					}
				};
		
		CompletionCallback localCompletionCallback = new CompletionCallback()
				{
					@Override
					public final void onComplete(boolean paramAnonymousBoolean, String paramAnonymousString)
					{
						// handleResult runs first, so onSuccess or onFailure reaches the listener
						// before onFinish; the wake lock is released whether the upload succeeded
						// or failed.
						FileUploadTask.handleResult(FileUploadTask.this, paramAnonymousBoolean, paramAnonymousString);
						if (FileUploadTask.getWakeLock(FileUploadTask.this) != null)
							FileUploadTask.getWakeLock(FileUploadTask.this).release();
						if (FileUploadTask.this.listener != null)
							FileUploadTask.this.listener.onFinish();
					}
				};
		
		SignatureProvider localSignatureProvider = new SignatureProvider()
				{
					@Override
					public final String getSignature(String paramAnonymousString)
					{
						return cn.bmob.v3.common.text.StringUtils.sign(paramAnonymousString + FileUploadTask.this.bucketConfig.getSecret());
					}
				};
		
		Uploader.getInstance().upload(this.file, localMap, localSignatureProvider, localCompletionCallback, localProgressCallback);
	}
	
	/**
	 * Records the server path and file name together with the local file's length in bytes; the
	 * listener gets a Boolean result.
	 */
	public final void saveFileRecord(String paramString1, String paramString2, InternalListener<Boolean> paramInternalListener)
	{
		cn.bmob.v3.file.FileRecordManager.getInstance(this.context).saveFileRecord(paramString1, paramString2, this.file.length(), paramInternalListener);
	}
	
	public static void handleResult(FileUploadTask paramTask, boolean paramBoolean, String paramString)
	{
		if (paramBoolean)
		{
			try
			{
				String path = new Gson().fromJson(paramString, new StringMapToken(paramTask)).get("path");
				String fileUrl = "http://" + paramTask.bucketConfig.getDomain() + path;
				String fileName = paramTask.file.getName();
				paramTask.bmobFile.obtain(fileName, "", fileUrl);
				// onSuccess does not depend on this save; a false result is retried by
				// RecordRetryListener.
				paramTask.saveFileRecord(path, fileName, new RecordRetryListener(paramTask, path, fileName));
				if (paramTask.listener != null)
					paramTask.listener.onSuccess();
			}
			catch (Exception localException)
			{
				// Any exception in this block, such as a reply Gson cannot read as a map, is
				// reported with code 9015 and the exception message.
				localException.printStackTrace();
				if (paramTask.listener != null)
					paramTask.listener.onFailure(9015, localException.getMessage());
			}
		}
		else if (paramTask.listener != null)
		{
			// When the upload fails, the callback's text becomes the failure message, again with
			// code 9015.
			paramTask.listener.onFailure(9015, paramString);
		}
	}
}
