/*
 * Asks a server for the latest app version and, if it is newer than the installed one, offers the
 * user a download. checkForUpdate sends one remote request through TempRemoteApiFactory. Its
 * success callback compares the server's version number with getAppVersionCode and then shows
 * either the update dialog or, for a check the user started, a dialog saying the app is up to
 * date. Accepting the update decodes the download path and starts TempDownloadService with it and
 * a cache save path.
 */
package com.jalrinex.android.povertyrelief.module;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.jalrinex.android.povertyrelief.api.TempAction;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempSdCardConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempService.TempDownloadService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UpDateChecker {
    /**
     * Used as the dialog context, the toast source and the service starter in every callback; it
     * is set once, by the constructor.
     */
    private TempActivity mActivity;
    private Context mContext;

    public UpDateChecker(TempActivity activity) {
        mActivity=activity;

    }


    /**
     * flag marks a check the user asked for. Only then are the connection-failure toast and the
     * up-to-date dialog shown; a background check stays silent unless an update exists.
     */
    public void checkForUpdate(final boolean flag) {

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryVerConfiguration("1"),
                new TempRemoteApiFactory.OnCallBack<ReponseUpdateInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(flag){
                            mActivity.showConnectedFaildToast();
                        }
                    }

                    @Override
                    public void onSucceed(ReponseUpdateInfo result) {
                        // The reply is acted on only when its type is 1; any other type ends the
                        // check with no dialog.
                        if (result.getType()==1){
                            // VERSION_NO arrives as text and is parsed to an int before the
                            // comparison. For example, installed code 5 against "6" opens the
                            // update dialog, while "5" goes to the else branch.
                            if(getAppVersionCode(mActivity)<Integer.valueOf(result.getData().getVERSION_NO())){
                                createDialog(mActivity,result);
                            }else{
                                if(flag){
                                    createRecentDialog(mActivity);
                                }
                            }
                        }


                    }
                });
    }

    private void createRecentDialog(Context mContext) {
        new AlertDialog.Builder(mContext)
                .setTitle("版本信息")
                .setMessage("亲，当前版本是最新了！")
                .setPositiveButton("好的", null)
                .show();
    }

    private void createDialog(Context context, final ReponseUpdateInfo result) {
        new AlertDialog.Builder(context)
                .setTitle("版本更新信息")
                .setMessage("亲，有最新的版本，更精彩的内容，快去更新吧！")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = result.getData().getPATH();
                        try {
                            // If decoding fails, url keeps the raw path. When decoding succeeds,
                            // percent escapes such as %2F become "/".
                            url = URLDecoder.decode(result.getData().getPATH(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            Debug.error("URLDecoder 异常");
                            e.printStackTrace();
                        }
                        final String apkSavePath = TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH;
                        // The extra keys "url" and "savePath" must match the keys
                        // TempDownloadService reads.
                        Intent intent =  new Intent(mActivity, TempDownloadService.class);
                        intent.putExtra("url", url);
                        intent.putExtra("savePath", apkSavePath);
                        Debug.error("url="+ url);
                        Debug.error("apkSavePath="+ apkSavePath);
                        mActivity.startService(intent);


                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    // Declining only closes the dialog, so the next checkForUpdate call offers the
                    // update again.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
    /**
     * Returns 0 when the package lookup throws, so any server VERSION_NO above 0 then counts as
     * newer.
     */
    public static int getAppVersionCode(Context ctx) {
        int versionCode = 0;
        try {

            PackageManager mgr = ctx.getPackageManager();
            PackageInfo pkgInfo = mgr.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pkgInfo.versionCode;
            Debug.error("versionCode="+ versionCode);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }
    /**
     * Does the same lookup as getAppVersionCode but returns the version name, falling back to "0"
     * when the lookup throws.
     */
    public static String getAppVersionName(Context ctx) {
        String versionCodeName = "0";
        try {
            PackageManager mgr = ctx.getPackageManager();
            PackageInfo pkgInfo = mgr.getPackageInfo(ctx.getPackageName(), 0);
            versionCodeName = pkgInfo.versionName;
            Debug.error("versionCode="+ versionCodeName);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCodeName;
    }
}
