/*
 * Process-wide store of public static flags, key strings, bitmaps, activity references and
 * counters, plus a few static helpers. Classes exchange state simply by writing and reading these
 * fields, as the adapters do with position when a cell is tapped. The helpers check runtime
 * permissions and relaunch the app's launcher intent when a check fails. They also build an empty
 * notification on its own channel for Android O and later, resolve an audio folder path, detect
 * audio files by extension and strip extensions.
 */
package com.rentenix.project.My4kWallpaper.adpter;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Share {


    /**
     * The non-final fields from here on can be changed by any class; their values are lost when
     * the process restarts and begin again from these initializers.
     */
    public static String ACESS = "contact & calls";
    public static int Viewpager_state = 0;
    public static boolean isFromHomeAgain = false;
    public static boolean isFromHomeForChange = false;
    public static boolean is_more_apps = false;
    public static boolean isAdShow = false;
    public static int counte_full_screen_add = 0;
    public static String Key_RINGTONE ="KEY_RINGTONE";
    public static String Key_RINGTONE2 ="KEY_RINGTONE2";
    public static Uri BG_GALLERY = null;
    public static String Key_GPS = "key_gps";
    public static String Key_INCOMMING = "KEY_incomming";
    public static boolean CAMERA_FLAG = false;
    public static boolean GPS = false;
    public static boolean Done = false;
    public static boolean textcollege = false;
    public static boolean REFRRESS = false;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static boolean setSticketImagecemera = false;
    public static boolean setSticketImagegallary = false;
    public static boolean textcollege_FLAG = false;
    public static boolean is_ad_load2 = false;
    public static boolean loaded = false;
    public static int AD_index = 0;
    public static String current_pos = null;
    public static int my_favourite_position = 0;
    public static int my_photos_position = 0;
    public static String insta_id = null;
    public static String insta_access_token = null;
    public static boolean is_button_click = false;

    public static Boolean flag_return_main = false;
    public static Boolean flag_return_splash = false;
    public static Boolean flag_return_splash2 = false;

    public static boolean isFromGallery = false;


    /**
     * Four background modes; modeBackground starts at NONE.
     */
    public enum MODE_BACKGROUND {

        NONE,
        COLOR,
        BGIMAGE,
        CAMETA;
    }



    /**
     * These static Bitmap slots pass images between screens by reference. A bitmap stays in memory
     * as long as one of these slots refers to it, so setting the slot back to null is what lets it
     * be reclaimed.
     */
    public static Bitmap SELECTED_IMAGE = null;
    public static Bitmap SELECTED_IMAGETEXT = null;
    public static Bitmap CROPPED_IMAGE = null;
    public static Bitmap MAIN_IMAGE = null;
    public static Bitmap SELECTED_BITMAP = null;
    public static Bitmap BG =null;
    public static boolean FIRSTTIME = false;
    public static Drawable CROP_BITMAP_SetStickerActivity = null;
    public static MODE_BACKGROUND modeBackground = MODE_BACKGROUND.NONE;


    public static String sound = "sound";

    public static String vibration = "viration";

    public static String VOLUME = "volume";

    public static String SOUND_TYPE = "sound_type";

    /**
     * Begins with a separator, which getAudioCutterDir joins after another "/".
     */
    public static final String Audio_Cutter = "/Audio_Cutter" ;


    //speaker key
    public static final String SPEAKER_VOL = "speaker_volume";

    public static final String SPEED_CONTROL = "speed_control";
    public static final String PITCH_SOUND = "pitch_sound";
    public static final String IS_CONTROL_SPEED = "is_control_speed";

    public static int lastRepeat_no = 0;
    public static final String LAST_REPEAT = "last_repeat";
    public static final String LAST_REPEAT_SMS = "last_repeat_sms";
    public static final String MY_PREF = "clap_to_find_phone_shared_prefs";
    public static final String MY_ENABLE = "MY_ENABLE";

    /**
     * Both blocklist names hold the same string, so they address the same key.
     */
    public static String key_blocklist = "clap_blocklist";
    public static String key_blocklist2 = "clap_blocklist";

    /**
     * A static Activity reference keeps that activity reachable after it finishes, until the field
     * is reset to null.
     */
    public static Activity SplashhomeActivity = null;
    public static final String MY_SHOW_NOTIFICATION = "MY_SHOW_NOTIFICATION";


    public static Activity Main_Activity_Context = null;
    public static Activity Splash_Activity_Context = null;
    public static Activity Splash_Menu_Activity_Context = null;

    public static String selected_tab = "HOME";



    //key ring
    public static Uri ringtone = null;

    /**
     * Inner class used only as a namespace; its compile-time constants are read as
     * Share.KEYNAME.NAME without creating an instance.
     */
    public class KEYNAME {
        public static final String SELECTED_IMAGE = "selected_image";
        public static final String SELECTED_PHONE_IMAGE = "selected_phone_image";
        public static final String ALBUM_NAME = "album_name";
        public static final String ALBUM_ID = "album_id";

    }

    /**
     * Returns true when checkAndRequestPermissionsBoth passes. Otherwise it starts the package's
     * launch intent with FLAG_ACTIVITY_CLEAR_TOP and returns false; that flag clears activities
     * above an existing instance of the launcher activity in the task.
     */
    public static Boolean RestartAppBoth(Activity activity) {
        if (!checkAndRequestPermissionsBoth(activity,1)) {

            // getLaunchIntentForPackage gives the intent for the app's launcher activity, or null
            // when the package declares none.
            Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());


            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mStartActivity);
            return false;

        } else {

            return true;
        }
    }


    /**
     * Same relaunch flow, but gated by the looser checkAndRequestPermissionsBothMainActivity,
     * where any one of four permissions is enough.
     */
    public static Boolean RestartAppBothMainActivity(Activity activity) {
        if (!checkAndRequestPermissionsBothMainActivity(activity,2)) {

            Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());


            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mStartActivity);
            return false;

        } else {

            return true;
        }
    }

    /**
     * On Android O (API 26) and later it registers the "my_channel" channel at default importance
     * and returns a notification on it with empty title and text. On older versions it builds
     * nothing and returns null, so callers must handle null.
     */
    public static Notification setNotification(Context context) {

        Notification notification = null;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Log.e( "onCreate: ", "in notification");
            NotificationChannel notificationChannel = new NotificationChannel("my_channel", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(context, "my_channel")
                    .setContentTitle("")
                    .setContentText("");
            notification = notificationbuilder.build();

        }


        return notification;
    }


    /**
     * Needs at least one granted permission from each of three groups: call-log read or write, or
     * contacts read; contacts write or phone call; phone state, receiving SMS or reading SMS. For
     * example READ_CONTACTS plus CALL_PHONE alone fails, since the third group has none, and
     * adding READ_SMS makes it pass. It only checks; no permission dialog is shown here.
     */
    public static boolean checkAndRequestPermissionsBoth(Activity mCtx, int progressDialogshow) {

        return (ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mCtx, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) &&

                (ContextCompat.checkSelfPermission(mCtx, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(mCtx, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) &&


                (ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(mCtx, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED);


    }

    /**
     * Logs each of the four permission statuses (0 for granted, -1 for denied), then passes if any
     * single one is granted; for example only SEND_SMS granted gives true.
     */
    public static boolean checkAndRequestPermissionsBothMainActivity(Activity mCtx, int progressDialogshow) {

        Log.e("TAG", "checkAndRequestPermissionsBothMainActivity: " + ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_CONTACTS));
        Log.e("TAG", "checkAndRequestPermissionsBothMainActivity: " + ContextCompat.checkSelfPermission(mCtx, Manifest.permission.CALL_PHONE));
        Log.e("TAG", "checkAndRequestPermissionsBothMainActivity: " + ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_PHONE_STATE));
        Log.e("TAG", "checkAndRequestPermissionsBothMainActivity: " + ContextCompat.checkSelfPermission(mCtx, Manifest.permission.SEND_SMS));
        return ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED ||


                ContextCompat.checkSelfPermission(mCtx, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ||


                ContextCompat.checkSelfPermission(mCtx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED||


                ContextCompat.checkSelfPermission(mCtx, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;

    }
    public static Activity FullScreenAdActivity = null;
    public static Activity activity = null;
    public static boolean IsFromNotification = false;
    public static String Key_OUTGOING = "outging";

    public static boolean ISDcountyFalg = false;
    public static boolean ISDcodeFalg = false;
    public static boolean STDbtcityFalg = false;
    public static boolean STDbtcodeFalg = false;
    public static boolean SearchNumberFalg = false;
    public static String Key_AFTERCALL = "aftercall";
    public static String Mobilenumber = "";
    public static int count=0;

    public static final String TEXT_SMS_BEFORE = "text_sms_before";
    public static final String TEXT_SMS_AFTER = "text_after_sms";
    public static final String TEXT_CALLER_BEFORE = "text_caller_before";
    public static final String TEXT_CALLER_AFTER = "text_caller_after";
    public static final String SMS_CONTENT_ANNOUNCE = "sms_content_announce";
    public static final String SMS_ANNOUNCE = "sms_announce";
    public static final String CALLER_ANNOUNCE = "caller_name_announce";

    public static boolean isCallBrdcastAlive = false;
    public static boolean isLockBrdcastAlive = false;
    public static boolean isInForeGround = false;
    public static boolean is_social = false;

    public static String Transparent_Activity_Context = "";
    public static String Ghost_PhotoEditor_Activity = "";

    public static int lastRepeat_no_sms = 1;

    public static String imagefrominsert = "";
    public static String image_path;
    public static boolean CALL_DISPLAYED = false;
    public static Boolean Call = true;

    public static Boolean APD_FLAG = false;
    public static String is_from = "all_albums";


    public static String recording_path = "";
    public static String key_pdtitle = "clap_pdtitle";
    public static String key_contact = "clap_contact";
    public static String key_contact2 = "clap_contact2";
    public static String key_mdataaarya = "clap_mdataaarya";
    public static String key_mdataaarya2 = "clap_mdataaarya2";
    public static String Key_position = "Notification_Position";
    public static boolean is_home_back = false;


    public static String default_from = "";


    /**
     * Index of the cell last tapped in HomeAdapter, PopulerAdpter or FavouritAdpter; each tap
     * overwrites it.
     */
    public static int position = 0;

    public static boolean ISFROMCALL = false;


    public static int counter_main = 0;
    public static boolean is_start = false;

    public static Boolean call_offline = false;
    public static Boolean app_center = false;

    public static String ntv_img = null;
    public static String ntv_inglink = null;

    public static String count_key = "countkey";

    /**
     * These static collections start empty and are shared by every user of Share; HashMap is not
     * synchronized, so access from several threads needs outside locking.
     */
    public static HashMap<Integer, Integer> soundMap = new HashMap<>();
    public static SoundPool soundPool;

    public static ArrayList<File> al_my_photos =  new ArrayList<>();
    public static ArrayList<File> al_my_photos_photo =  new ArrayList<>();
    public static ArrayList<File> al_my_photos_favourite =  new ArrayList<>();

    public static String Name_of_choosed_weapon ="GUN";

    public static Bitmap bitmapPhoto = null;

    public static boolean clickable = true;

    public static int BrokenScreen_no = 0;
    public static String BrokenScreen_action = "touch";

    public static Activity fullscreenn = null;


    public static String Fragment = "MyPhotosFragment";

    /**
     * Computed once, when Share is first loaded, from the external storage root at that moment.
     */
    public static String CLAP_TONE_DIR_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "Clap to Find Phone";
    public static final Boolean INCOMMING = true;
    public static boolean main_flag = true;


    public static ArrayList<Ringtone> ringtones = new ArrayList<>();
    public static ArrayList<Ringtone> ringtones2 = new ArrayList<>();
    public static void fetchHeyZapAd() {
    }



    /**
     * Absolute form of the path built by getAudioCutterDir.
     */
    public static String getAudioCutterDirPath() {
        return getAudioCutterDir().getAbsolutePath();
    }

    public static File getAudioCutterDir() {
        // Joins the storage root, "/" and "/Audio_Cutter", which gives a doubled separator;
        // java.io.File collapses it to one when it normalizes the path.
        return new File(Environment.getExternalStorageDirectory() + "/" + Audio_Cutter);
    }


    /**
     * Treats the text after the last dot as the extension: "song.MP3" gives "MP3", lowercased to
     * "mp3", which maps to an audio/ MIME type, so the result is true. A name with no dot uses the
     * whole name as the extension. A trailing dot is ignored because split drops trailing empty
     * pieces, so "song." looks up "song".
     */
    public static Boolean IsAudioFile(Context ctx, String fileName) {
        //gets extension
        String[] exts = fileName.split("\\.");
        String fileExtension = exts[exts.length - 1];

        if (fileExtension == null) return false;

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        // Unknown extensions have no MIME type and count as not audio.
        if (mimeType == null) return false;

        // Any audio/ subtype passes; "video/mp4" or "image/png" do not.
        if (mimeType.startsWith("audio/")) return true;

        return false;
    }

    /**
     * Cuts at the last dot, so "a.b.mp3" gives "a.b". A name whose only dot comes first gives "".
     */
    public static String removeExt(Context ctx, String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(0, fileName.lastIndexOf('.'));
        }
        // A name without a dot comes back unchanged, so "readme" stays "readme".
        return fileName;
    }

}
