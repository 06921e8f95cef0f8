/*
 * Base for background uploads: execute submits performUpload to one shared thread pool and keeps
 * its Future, so cancel can interrupt the running upload.
 */
package cn.bmob.v3.datatype.upload;

import android.annotation.SuppressLint;
import android.os.Build;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint({"NewApi"})
public abstract class UploadTask
{
	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	public static final int CORE_POOL_SIZE = 1 + CPU_COUNT;
	public static final int MAX_POOL_SIZE = 1 + CPU_COUNT * 2;
	// Four processors give 5 core threads and a maximum of 9; because the LinkedBlockingQueue is
	// unbounded, extra tasks wait in the queue once the core threads are busy.
	public static ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
	
	// Volatile because cancel may be called from a different thread than the one running the
	// upload.
	public volatile boolean cancelled = false;
	public final BmobFile bmobFile;
	public UploadFileListener listener;
	public volatile Future future;

	public UploadTask(BmobFile paramBmobFile, UploadFileListener paramUploadFileListener)
	{
		this.bmobFile = paramBmobFile;
		this.listener = paramUploadFileListener;
		this.cancelled = false;
	}

	public abstract void performUpload();

	// Only the first call returns true. It interrupts a running upload, posts failure 9015 and
	// drops the listener, so a completing upload reports nothing more; later calls do nothing.
	public final boolean cancel(boolean paramBoolean)
	{
		if (!this.cancelled)
		{
			this.cancelled = true;
			if (this.future != null)
				this.future.cancel(true);
			
			if (this.listener != null)
				this.listener.postOnFailure(9015, "your uploading task is canceled.");
			this.listener = null;
			
			return true;
		}
		return false;
	}

	public final void execute()
	{
		Runnable r = new Runnable()
				{
					@Override
					public final void run()
					{
						UploadTask.this.performUpload();
					}
				};
		// future is assigned only after submit returns, so a cancel made before then finds it null
		// and only posts the failure.
		UploadTask.this.future = EXECUTOR.submit(r);
	}
	
	static
	{
		int sdkInt = Build.VERSION.SDK_INT;
		// Core threads can also time out after the 1 second keep-alive, so an idle pool keeps no
		// threads.
		EXECUTOR.allowCoreThreadTimeOut(true);
	}
}
