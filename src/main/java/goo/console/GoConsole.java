/*
 * Sets up this Android application's console services when the process starts, then acts as a
 * facade that apps call for ads, dialogs, sharing and tracking. onCreate sets
 * Computer.globalContext first, builds the services, view components and share helpers on it,
 * starts a synchronization, schedules a reminder alarm and copies manifest metadata into static
 * fields of Computer. Most public methods send a tracking label through goConsoleServices and then
 * forward to GoConsoleViewComp, ShareInterfaceFactory or a lazily created NetworkManager. Banner
 * and appsCube work waits on a worker thread until Computer.numberThreadOn reaches
 * Computer.numberThreadAll, then adds views on the UI thread. getInstance returns null until
 * onCreate has run.
 */
package goo.console;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import goo.console.services.activities.LoadingListener;
import goo.console.services.ads.GoRewardListener;
import goo.console.services.ads.NetworkManager;
import goo.console.services.comps.AppIntroElement;
import goo.console.services.comps.GoConsoleViewComp;
import goo.console.services.libs.Computer;
import goo.console.services.libs.DbManager;
import goo.console.services.libs.DecAm;
import goo.console.services.libs.GoConsoleServices;
import goo.console.services.libs.MobileFactoryInfo;
import goo.console.services.libs.Preference;
import goo.console.services.libs.ShareInterfaceFactory;
import goo.console.services.libs.Utils;
import goo.console.services.notifs.ReminderReceiver;
import goo.console.services.transit.AmRequestQueue;
import goo.console.services.transit.Synchronization;

import java.util.HashMap;
import java.util.List;

public class GoConsole extends Application{
    
    /**
     * Public and null until onCreate builds it; most public methods use it for tracking through
     * send.
     */
    public GoConsoleServices  goConsoleServices;
    
    private GoConsoleViewComp goConsoleViewComp;
    
    private DecAm decAm;

    /**
     * Banner type values and ad network keys that callers pass as typeBanner or typeAd. They are
     * public static and not final, so any code can reassign them.
     */
    public static String
    GOCONSOLE_DEFAULT_BAN_TYPE = "NAN",
    GOCONSOLE_ADMOB_BAN_TYPE_BANNER = "BANNER",
    GOCONSOLE_ADMOB_BAN_TYPE_SMART = "SMART",
    GOCONSOLE_ADMOB_BAN_TYPE_NATIVE = "NATIVE",
    GOCONSOLE_STARTAPP_BAN_TYPE_STANDARD = "standard",
    GOCONSOLE_STARTAPP_BAN_TYPE_SMART = "smart",
    GOCONSOLE_STARTAPP_BAN_TYPE_3D = "3d",
    
    GOCONSOLE_ADS_HOME = "home",
    GOCONSOLE_ADS_ADMOB = "admob",
    GOCONSOLE_ADS_UNITY = "unity3d",
    GOCONSOLE_ADS_STARTAPP = "startapp",
    GOCONSOLE_ADS_REVMOB = "revmob",
    GOCONSOLE_ADS_LEADBOLT = "leadbolt",
    GOCONSOLE_ADS_FACEBOOK = "facebook"
    ;

    /**
     * Feature keys looked up by isFeatureOn in Computer.GOO_CONSOLE_DATA_ON; each value equals its
     * constant's own name.
     */
    public static String
    GOCONSOLE_NEWS_ON = "GOCONSOLE_NEWS_ON",
    GOCONSOLE_APPS_ON = "GOCONSOLE_APPS_ON",
    GOCONSOLE_MAILFORM_ON = "GOCONSOLE_MAILFORM_ON",
    GOCONSOLE_HOMEADS_ON = "GOCONSOLE_HOMEADS_ON",
    GOCONSOLE_NOTIFS_ON = "GOCONSOLE_NOTIFS_ON",
    GOCONSOLE_PAGEDEV_ON = "GOCONSOLE_PAGEDEV_ON",
    GOCONSOLE_WEBSITE_ON = "GOCONSOLE_WEBSITE_ON",
    GOCONSOLE_FACEBOOK_ON = "GOCONSOLE_FACEBOOK_ON" ;

    /**
     * Assigned in onCreate and read by getInstance.
     */
    private static GoConsole mInstance;

    /**
     * Static and shared by every ads call; ads() creates it on first use, with the activity given
     * in that call.
     */
    private static NetworkManager adsManager;

    private ShareInterfaceFactory shareInterfaceFactory ;

    /**
     * Built in onCreate; getMobileInfo rebuilds it if it is still null.
     */
    private MobileFactoryInfo infoMobile;

    public void onCreate() {
        // Must come first, because every constructor and helper call below is given this context.
        Computer.globalContext = getApplicationContext();
        mInstance = this;

        goConsoleServices = new GoConsoleServices(Computer.globalContext);
        
        goConsoleViewComp = new GoConsoleViewComp(Computer.globalContext);

        shareInterfaceFactory = new ShareInterfaceFactory(Computer.globalContext);

        // Synchronization starts here, before the manifest metadata below is read into Computer.
        goConsoleServices.getSynchronization().synchro();
        
        goConsoleServices.rdMD();


        // Used only by dec() to decrypt strings.
        decAm = new DecAm(true);

        // Resets the reminder counter and schedules the repeating reminder alarm on every process
        // start.
        initAlarmReminer();

        Computer.STATIC_CONTEXT = getApplicationContext();
        Computer.DEBUG_MODE = Utils.readMetaDataBoolean(Computer.globalContext, "goconsole_debug_mode");
        Computer.ANALYTICS_ID = Utils.readMetaDataString(Computer.globalContext ,"google_analytics_id");
        // parseInt throws NumberFormatException if the metadata value is not a whole number, which
        // stops onCreate here and leaves the fields below unset.
        Computer.APP_ID = Integer.parseInt(Utils.readMetaDataInt(Computer.globalContext,"goconsole_app_id"));
        // Separate id for notifications, offset from the app id; for example, APP_ID 12 gives
        // 85709.
        Computer.APP_ID_FOR_NOTIF = Computer.APP_ID + 85697;

        infoMobile = new MobileFactoryInfo(Computer.globalContext);

        // A fresh empty map is created each time onCreate runs, so isFeatureOn returns false for
        // every key until something fills the map.
        Computer.GOO_CONSOLE_DATA_ON = new HashMap<String, Integer>() ;

    }

    /**
     * Not called from onCreate, so the app must call it itself to run the services' init.
     */
    public void initTrack(){
        goConsoleServices.init();
    }

    /**
     * These static getters return whatever Computer flags hold at the time of the call; nothing in
     * this class sets those flags.
     */
    public static boolean isHdService(){
        return Computer.HD_SERVICE ;
    }

    public static boolean isAdmbProtect(){
        return Computer.PROTECT;
    }

    public static boolean isCheck(){
        return Computer.CHECK ;
    }

    public static boolean isRewordApp(){
        return Computer.REWORDAPP ;
    }

    public static boolean isStopAdmb(){
        return Computer.STOPAMB ;
    }

    public static boolean isOverride(){
        return Computer.OVERRIDE_APP;
    }

    public static int appId(){
        return Computer.APP_ID;
    }

    /**
     * Builds a new Preference on each call instead of caching one.
     */
    public Preference preference(){
        return new Preference(Computer.globalContext);
    }

    public String dec(String str){
        return decAm.decrypt(str);
    }

    /**
     * True only when the key exists with a value above 0. For example, 1 gives true, while 0, a
     * negative value or a missing key gives false. A key mapped to null would throw
     * NullPointerException when unboxed.
     */
    public boolean isFeatureOn(String fetureUpperCase){

        if(Computer.GOO_CONSOLE_DATA_ON.containsKey(fetureUpperCase)){
            return Computer.GOO_CONSOLE_DATA_ON.get(fetureUpperCase) > 0 ;
        }

        return false ;
    }

    /**
     * Reads the setting from the open settings in the DbManager held by goConsoleServices.
     */
    public String getMetadata(String up){

        return getDbManager().findOpenSetting(up);
    }


    public MobileFactoryInfo getMobileInfo(){

        if(infoMobile == null){
            infoMobile = new MobileFactoryInfo(Computer.globalContext);
        }

        return infoMobile ;
    }

    /**
     * The lock only guards this read; it does not wait for onCreate.
     */
    public static synchronized GoConsole getInstance() {
        return mInstance;
    }

    /**
     * Builds the share message from the DbManager's current app and sends it through shareText, so
     * the share is also tracked.
     */
    public void shareCurrentApp(Activity activity){
        shareText(activity, Utils.shareAppMessage(activity, getDbManager().currentApp()));
    }

    public void facebookLogEvent(String event){
    }

    public void track(String name){
        goConsoleServices.send(name);
    }

    public DbManager getDbManager(){
        return goConsoleServices.getDbManager() ;
    }

    public Synchronization getSynchronization(){
        return goConsoleServices.getSynchronization();
    }


    /**
     * Each public ad overload tracks a label and then calls the private form, passing null for an
     * unspecified network and 0 for an unspecified emplacement. The trailing 0 picks the private
     * overload.
     */
    public void RewardedVideoAds(final Activity activity, GoRewardListener rewardListener){
        track("RewardedVideoAds");
        RewardedVideoAds(activity, rewardListener, null, 0, 0);
    }

    public void RewardedVideoAds(final Activity activity, String typeAd, GoRewardListener rewardListener){
        track("RewardedVideoAds "+ typeAd);
        RewardedVideoAds(activity, rewardListener, typeAd, 0, 0);
    }

    /**
     * The labels are plain concatenations; typeAd "x" with emplacement 2 gives "RewardedVideoAds
     * xemplacement 2".
     */
    public void RewardedVideoAds(final Activity activity, String typeAd, int emplacement, GoRewardListener rewardListener){
        track("RewardedVideoAds "+ typeAd + "emplacement " + emplacement);
        RewardedVideoAds(activity, rewardListener, typeAd, emplacement, 0);
    }

    /**
     * Interstitial overloads follow the same pattern and run on the caller's thread with no wait.
     */
    public void interstitial(final Activity activity){
        track("interstitial");
        interstitial(activity, null, 0, 0);
    }

    public void interstitial(final Activity activity, int emplacement){
        track("interstitial + " + emplacement);
        interstitial(activity, null, emplacement, 0);
    }

    public void interstitial(final Activity activity, String typeAd){
        track("interstitial + " + typeAd);
        interstitial(activity, typeAd, 0, 0);
    }

    public void interstitial(final Activity activity, String typeAd, int emplacement){
        track("interstitial + " + typeAd + "emplacement " + emplacement);
        interstitial(activity, typeAd, emplacement, 0);
    }

    /**
     * Banner overloads are tracked under labels that start with "interstitial", then go to the
     * private threaded banner.
     */
    public void banner(final Activity activity, final ViewGroup viewGroup, final int position, final String typeBanner){
        track("interstitial " +  typeBanner);
        banner(activity, viewGroup, position, typeBanner, null, 0, 0);
    }

    public void banner(final Activity activity, final ViewGroup viewGroup, final int position, final String typeBanner, String typeAd){
        track("interstitial " + typeBanner + "network " + typeAd);
        banner(activity, viewGroup, position, typeBanner, typeAd, 0, 0);
    }

    public void banner(final Activity activity, final ViewGroup viewGroup, final int position, final String typeBanner, int emplacement){
        track("interstitial " + typeBanner + "emplacement " + emplacement);
        banner(activity, viewGroup, position, typeBanner, null, emplacement, 0);
    }

    public void banner(final Activity activity, final ViewGroup viewGroup, final int position, final String typeBanner, String typeAd, int emplacement){
        track("interstitial " + typeBanner + "network " + typeAd + "emplacement " + emplacement);
        banner(activity, viewGroup, position, typeBanner, typeAd, emplacement, 0);
    }

    /**
     * Passes form id 0, which the tracked label records as "random".
     */
    public void mailform(Activity activity){
        track("mailform random");
        goConsoleViewComp.mailformDialog(activity, 0);
    }

    public void mailform(Activity activity, int idForm){
        track("mailform " + idForm);
        goConsoleViewComp.mailformDialog(activity, idForm);
    }

    public void mailformInterstitial(Activity activity){
        track("mailformInterstitial random");
        goConsoleViewComp.mailformInterstitial(activity, 0);
    }

    public void mailformInterstitial(Activity activity, int idForm){
        track("mailformInterstitial " + idForm);
        goConsoleViewComp.mailformInterstitial(activity, idForm);
    }

    /**
     * Shows an info message before tracking, then asks for app id 0, recorded as "random".
     */
    public void appInterstitial(Activity activity){
        Utils.messageInfo("Showing random app interstitial");
        track("appInterstitial random");
        goConsoleViewComp.appInterstitial(activity, 0);
    }

    public void appInterstitial(Activity activity, int idApp){
        track("appInterstitial " + idApp);
        goConsoleViewComp.appInterstitial(activity, idApp);
    }

    public void appsList(Activity activity){
        track("appsList ");
        goConsoleViewComp.appListDialog(activity);
    }

    public void appsListInterstitial(Activity activity){
        Utils.messageInfo("Showing appsListInterstitial");
        track("appsListInterstitial");
        goConsoleViewComp.appsInterstitial(activity);
    }

    /**
     * Inserts the apps cube view at position in viewGroup once the background thread count is
     * complete. The loop has no timeout, so the view is never added if the count never completes.
     */
    public void appsCube(final Activity activity, final ViewGroup viewGroup, final int position, final int row, final int column){
        track("appsCube row " + row + " col "+ column);
        Thread temp = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread is prepared as a Looper thread so code that needs a Looper can run on
                // it; it does not loop, so the thread ends once the view is posted.
                Looper.prepare();
                try {
                    // wait until all background threads are running
                    while (Computer.numberThreadOn < Computer.numberThreadAll ){
                        // Polls every 500 ms. An interruption throws InterruptedException, which
                        // the catch below handles, and the view is then never added.
                        Thread.sleep(500);
                    }
                    // View changes must happen on the UI thread, so the work is posted to the
                    // activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewGroup.invalidate();
                            // addView throws IndexOutOfBoundsException if position is outside the
                            // child range (other than -1). It runs on the UI thread, outside the
                            // worker's catch.
                            viewGroup.addView(goConsoleViewComp.appsCube(activity, row, column), position);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        temp.start();
    }

    public void news(Activity activity){
        track("news");
        goConsoleViewComp.newsDialog(activity);
    }

    public void newsInterstitial(Activity activity){
        track("newsInterstitial");
        goConsoleViewComp.newsInterstitial(activity);
    }

    public void messageForm(Activity activity){
        track("messageForm");
        goConsoleViewComp.messageForm(activity);
    }

    public void exit(Activity activity){
        track("exit");
        // The application context and the activity are both passed to the exit suggestion.
        goConsoleViewComp.exit_with_suggestion(Computer.globalContext,activity);
    }

    public void facebookPage(Activity activity){
        track("facebookPage");
        shareInterfaceFactory.facebookPage(activity);
    }

    public void ratePage(Activity activity){
        track("ratePage");
        shareInterfaceFactory.ratePage(activity);
    }

    public void rateDialog(Activity activity, int number){
        track("rateDialog");
        // number is forwarded unchanged to rateOption.
        shareInterfaceFactory.rateOption(activity, number);
    }


    public void playDevPage(Activity activity){
        track("playDevPage");
        shareInterfaceFactory.playDevPage();
    }

    public void website(Activity activity){
        track("website");
        shareInterfaceFactory.website(activity);
    }

    public void website(Activity activity, String url){
        track("website " +url);
        // Same as website(activity), but with a caller-supplied URL.
        shareInterfaceFactory.website(activity, url);
    }

    public void shareText(Activity activity, String option){
        track("shareText " + option);
        shareInterfaceFactory.shareText(activity, option);
    }

    public void shareTextOption(Activity activity, String option){
        track("shareTextOption " + option);
        shareInterfaceFactory.shareOptions(activity, option);
    }

    public void showDialogGuide(Activity activity, Class pClass){
        track("showDialogGuide");
        shareInterfaceFactory.showDialogGuide(activity, pClass);
    }

    public void showVideoGuide(Activity activity, String linkVideo){
        track("showVideoGuide");
        shareInterfaceFactory.showVideoGuide(activity, linkVideo);
    }

    public void showAppIntro(Activity activity, List<AppIntroElement> intros, boolean isShowSkip){
        track("showAppIntro");
        shareInterfaceFactory.showAppIntro(activity, intros, isShowSkip);
    }

    public void checkRB(Activity activity, int numberOfmonth){
        // numberOfmonth is forwarded unchanged to checkRB.
        track("checkRB");
        shareInterfaceFactory.checkRB(activity, numberOfmonth);
    }

    public void loadingSplash(Activity activity, Class pClass, LoadingListener listener){
        // Tracked as "loadingMessage", not under this method's name.
        track("loadingMessage");
        shareInterfaceFactory.loadingMessage(activity, pClass, listener);
    }

    public void override(Activity activity){
        track("override");
        shareInterfaceFactory.showOverride(activity);
    }
    
    public View shareGooglePlus(Activity activity){
        track("shareGooglePlus");
        return shareInterfaceFactory.shareGooglePlus(activity);
    }

    public String readString(int id){
        return Computer.globalContext.getString(id);
    }

    /**
     * Unlike the methods around it, this sends no tracking event.
     */
    public  void manageNotification(Activity activity){
        shareInterfaceFactory.manageNotification(activity);
    }

    /**
     * Static access to the shared AmRequestQueue singleton; it does not need this instance.
     */
    public static AmRequestQueue getRequestQueue(){

        return AmRequestQueue.getInstance();
    }


    private void initAlarmReminer(){
        // The counter goes back to 1 on every process start.
        preference().saveInt("REMINDER_COUNTER_NAME",1);

        // Both the start delay and the repeat interval passed are 12 hours, in
        // Computer.ALARM_ONE_HOUR units.
        Utils.beginBackgroundAlarm(Computer.globalContext, ReminderReceiver.class, 12 * Computer.ALARM_ONE_HOUR, 12 * Computer.ALARM_ONE_HOUR);

    }

    /**
     * Not synchronized. Banner calls reach it on the UI thread, but interstitial and rewarded
     * calls reach it on the caller's thread. Only the first caller's activity goes to the
     * constructor.
     */
    private static NetworkManager ads(Activity activity){

        if(adsManager == null){
            adsManager = new NetworkManager(Computer.globalContext, activity);
        }

        return adsManager;

    }


    /**
     * The unused trailing int separates this signature from the public six-argument banner, which
     * would otherwise be identical. The interstitial and rewarded private forms use the same
     * trick.
     */
    private void banner(final Activity activity, final ViewGroup viewGroup, final int position, final String typeBanner,  final String network,
                        final int emplacement, int nothing){
        Thread temp = new Thread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as appsCube: the worker waits for the background thread count, then
                // hands view work to the UI thread and ends without looping.
                Looper.prepare();
                try {
                    // wait until all background threads are running
                    while (Computer.numberThreadOn < Computer.numberThreadAll ){
                        Thread.sleep(500);
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The NetworkManager may be created here, on the UI thread, if no
                            // earlier ad call created it.
                            View view = ads(activity).banner(activity, typeBanner, network, emplacement);

                            // A null banner still adds an empty LinearLayout, so the parent always
                            // gains one child at position.
                            if(view == null){
                                view = new LinearLayout(activity);
                            }

                            viewGroup.addView(view, position);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        temp.start();
    }

    private void interstitial(Activity activity, String network, int emplacement, int nothing){

        // Called directly, with no wait on the background thread count.
        ads(activity).interstitial(activity, network, emplacement);

    }

    private void RewardedVideoAds(Activity activity, GoRewardListener rewardListener, String network, int emplacement, int nothing){

        // network and emplacement are forwarded unchanged; null and 0 when the caller did not give
        // them.
        ads(activity).RewardedVideoAds(activity,rewardListener, network, emplacement);

    }

}
