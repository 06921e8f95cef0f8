/*
 * Application class, extending LitePalApplication, that stores itself in the static instance field
 * and builds the shared b_2 downloader before calling InitializeService.launch. getInstance and
 * getDownloader hand these out to the rest of the app.
 */
package top.caldevex.jumao;

import d.a.a.b_2;

import app.log.LogCallbackImpl;

import org.litepal.LitePalApplication;

import top.caldevex.jumao.NetWorkUtil.InitializeService;

public class MyApplication extends LitePalApplication {
    public static MyApplication instance;
    public static synchronized MyApplication getInstance(){
        if(instance==null){
            instance=new MyApplication();
        }
        return instance;
    }
    public b_2 downloader;
    /**
     * Builds with the same settings as onCreate when the field is still null, so callers get a
     * downloader either way.
     */
    public b_2 getDownloader(){
        if(downloader==null){
            b_2.a_2 builder=new b_2.a_2(5,1,null);
            builder.c=10;
            builder.e=new LogCallbackImpl();
            downloader=builder.a();
        }
        return downloader;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        b_2.a_2 builder=new b_2.a_2(5,1,null);
        builder.c=10;
        builder.e=new LogCallbackImpl();
        downloader=builder.a();
        InitializeService.launch(this);
    }

}
