/*
 * Drives a camera document scanner. The launch intent's SessionType picks the engine document mask
 * and the overlay, and the camera preview and the recognition engine start up separately and are
 * joined once both are ready. Frames pass one at a time: the preview callback keeps a frame only
 * while frameRequested is set, RecognitionTask processes it off the UI thread, and its progress
 * update on the UI thread runs a per-document step machine and requests the next frame. The step
 * machines end on accepted fields or a step timer and finish with a Bundle of Field objects. State
 * is shared through fields that the UI thread, AsyncTask workers and Timer threads all read.
 */
package ru.ralveno.camerascanner.ui.ocr;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import biz.smartengines.smartid.swig.Image;
import biz.smartengines.smartid.swig.ImageField;
import biz.smartengines.smartid.swig.ImageOrientation;
import biz.smartengines.smartid.swig.MatchResultVector;
import biz.smartengines.smartid.swig.RecognitionEngine;
import biz.smartengines.smartid.swig.RecognitionResult;
import biz.smartengines.smartid.swig.RecognitionSession;
import biz.smartengines.smartid.swig.Rectangle;
import biz.smartengines.smartid.swig.SessionSettings;
import biz.smartengines.smartid.swig.StringField;
import biz.smartengines.smartid.swig.StringVector;

import card.CardOverlay;
import drivelicense.DriveLicenseOverlay;
import mrz.MrzOverlay;
import overlay.CameraErrorRunnable;
import overlay.ScannerOverlay;
import overlay.SessionStartRunnable;
import overlay.ToastRepeatTimer;
import passport.PassportOverlay;
import snils.SnilsOverlay;
import sts.StsOverlay;
import utils.AppVersion;
import utils.ClickGuard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import ru.ralveno.sdk.R;

/**
 * Acts as its own surface, preview-frame and autofocus callback. surfaceCreated opens the camera
 * and onStop releases it, while surfaceDestroyed and surfaceCreated pause and resume the
 * recognition session.
 */
public class OCRScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.AutoFocusCallback {

    /**
     * Latest preview frame handed from onPreviewFrame to RecognitionTask; it is the array
     * reference from the callback and is read only after frameReady is set.
     */
    public byte[] frameData;
    public ScannerOverlay overlay;
    /**
     * Engine document mask for the session; onCreate overwrites it per SessionType and copies it
     * into documentMask.
     */
    public String default_mask = "card.*";
    public RecognitionEngine engine;
    public SessionSettings sessionSettings;
    /**
     * Spawned by startSession from sessionSettings; stopSession resets it rather than discarding
     * it, and the next startSession replaces it with a newly spawned one.
     */
    public RecognitionSession session;
    public SessionType sessionType;
    public CountDownTimer countDownTimer;
    public Toast toast;
    public String callbackPath;

    /**
     * Region of the portrait frame passed to the engine for every type except passports; it is set
     * in configureCamera.
     */
    public Rectangle scanArea;
    /**
     * Keeps RecognitionTask's loop alive; clearing it in stopSession ends the worker after its
     * current iteration.
     */
    public boolean sessionRunning = false;
    public static final int DEFAULT_FLAG = 0;
    public boolean saveFlag = false;

    /**
     * Halts recognition but leaves the camera and preview as they are, so startSession can resume
     * on the same camera. The worker loop ends, the session is reset, the overlay is cleared and
     * redrawn, and any repeating passport toast and its countdown stop.
     */
    public void stopSession() {
        Log.d(logTag, "----------------stop session-----------------");
        sessionRunning = false;
        // session is null until the first startSession, for example when a cancel comes before the
        // engine has finished loading.
        if (session != null) {
            session.Reset();
        }
        overlay.reset();
        overlay.refresh();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling makes the polling loop exit at its next isCancelled check, so it no longer
        // posts a session start to a destroyed activity.
        if (cameraWaitTask != null) {
            cameraWaitTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Marks the exit as user-initiated and routes it through cancelScan instead of the default
        // finish, so cancelScan picks the result code and any partial result.
        backPressed = true;
        cancelScan();
    }

    @Override
    public void onStop() {
        // Clearing the preview callback before release stops frame delivery to onPreviewFrame.
        // finish follows, so leaving the screen ends the scan instead of pausing it.
        super.onStop();
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        finish();
    }

    /**
     * Engine bundle file name, resolved under the app files directory; copyAssetsDir("data")
     * places an asset data/<bundleName> at exactly that path.
     */
    public String bundleName = "bundle_full_mobile.zip";
    /**
     * One-shot step timer from startStepTimer; finishWithBundle cancels it.
     */
    public Timer stepTimer = null;
    public SurfaceHolder surfaceHolder;
    public Camera camera;
    public Timer autoFocusTimer;
    /**
     * True while the periodic autofocus timer runs; tap-to-focus is ignored in that state, and
     * surfaceDestroyed cancels the timer.
     */
    public boolean autoFocusScheduled = false;
    /**
     * The autofocus timer first fires after this many milliseconds and then every autoFocusPeriod
     * milliseconds.
     */
    public int autoFocusDelay = 1000;
    public int autoFocusPeriod = 3000;
    public boolean engineConfigured = false;
    /**
     * True when the stored version code differs from the app's; copyAssetsDir returns immediately
     * when it is false.
     */
    public boolean needCopyAssets = true;
    public boolean backPressed = false;

    public String logTag = "SE_OCR";

    public String documentMask;
    /**
     * Bundle string last seen in preferences. It starts empty, matching the preference default, so
     * onCreate starts an init for it only when a non-empty bundle value is stored.
     */
    public String bundleVersion = "";
    /**
     * Set by surfaceDestroyed when it stopped a running session, so the next surfaceCreated starts
     * a session again.
     */
    public boolean resumeAfterSurface = false;
    /**
     * frameRequested and frameReady form the one-frame handshake: the UI side sets frameRequested,
     * onPreviewFrame swaps it for frameReady, and RecognitionTask clears frameReady before
     * processing.
     */
    public boolean frameRequested = false;
    public boolean frameReady = false;
    public CameraWaitTask cameraWaitTask = null;
    /**
     * Taken from the isScanExpire extra; it decides the card.recogExpiryDate option and whether
     * card checks need an accepted expiry date.
     */
    public boolean expiryRecognition = true;
    /**
     * String extras such as reason and document gathered during the scan; reason holds whichever
     * value the last exit path wrote.
     */
    public Map<String, String> resultExtras = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //запрещаем экрану появляться в landscape-режиме
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Extras are optional here, but sessionType is dereferenced right below, so the launching
        // intent must carry OCR_TYPE as a SessionType.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean yields false when isScanExpire is absent, which turns expiry recognition
            // off.
            expiryRecognition = bundle.getBoolean("isScanExpire");
            Log.d(logTag, "onCreate().isScanExpire = " + expiryRecognition);
            sessionType = (SessionType) bundle.get("OCR_TYPE");
            callbackPath = bundle.getString("CALLBACK_PATH");
        }

        String docsType = sessionType.getDocType();
        Bundle data = new Bundle();
        data.putString("document", docsType);

        // Each SessionType sets its own mask and overlay; overlay is used unconditionally
        // afterwards, so every enum constant needs a case here.
        switch (sessionType) {
            case CARD_SESSION:
                default_mask = "card.*";
                overlay = new CardOverlay(this);
                break;
            case MRZ_SESSION:
                default_mask = "mrz.*";
                overlay = new MrzOverlay(this);
                break;
            case DRIVE_SESSION:
                default_mask = "rus.drvlic.*";
                overlay = new DriveLicenseOverlay(this);
                break;
            case PASSPORT_SESSION:
                default_mask = "rus.passport.national";
                overlay = new PassportOverlay(this);
                break;
            case SNILS_SESSION:
                default_mask = "rus.snils.*";
                overlay = new SnilsOverlay(this);
                break;
            case STS_SESSION:
                default_mask = "rus.sts.*";
                overlay = new StsOverlay(this);
                break;
        }

        Log.d(logTag, "----------------start Activity onCreate()-----------------");
        Log.d(logTag, "onCreate: sessionType = " + sessionType + " defaultMask = " + default_mask);

        // The overlay's root view becomes the layout and must contain the ocr_preview SurfaceView.
        // The activity registers as that surface's holder callback, so camera setup waits for
        // surfaceCreated.
        setContentView(overlay.root);
        SurfaceView preview = (SurfaceView) findViewById(R.id.ocr_preview);
        // Tapping the preview requests a single focus cycle through focusClickListener.
        preview.setOnClickListener(focusClickListener);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(OCRScannerActivity.this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        Log.d(logTag, "onCreate: is_configured = " + engineConfigured);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Check if previously copied files version matches to this app version
        int version = (int) AppVersion.getVersionCode(this);
        // Compares the app version code with the one stored after the last successful engine init;
        // the -1 default makes a first launch copy assets. Example: stored 5 and app 6 give
        // needCopyAssets true.
        int version2 = preferences.getInt("iVersionCode", -1);
        Log.d(logTag, "method check_params(): version = " + Integer.toString(version2));
        needCopyAssets = version != version2;
        Log.d(logTag, "method check_params(): need_copy_assets = " + Boolean.toString(needCopyAssets));

        // DEFAULT_FLAG is 0, so save defaults to false; the value read is written straight back
        // with commit, which blocks until it is stored.
        saveFlag = preferences.getBoolean("save", DEFAULT_FLAG != 0);
        documentMask = default_mask;
        Log.d(logTag, "method check_params(): documentsMask = " + documentMask);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("save", saveFlag);
        editor.commit();

        if (engineConfigured) {
            applyDocumentMask();
            overlay.refresh();
        }

        //Собираем версию бандла из SharedPreferences
        String version3 = preferences.getString("bundle", "");
        Log.d(logTag, "method check_params(): bundle = " + version3);

        // compareTo is nonzero when the strings differ. With bundleVersion still empty, any
        // non-empty stored bundle value starts an engine init and is remembered, while an empty or
        // missing preference skips this branch.
        if (version3.compareTo(bundleVersion) != 0) {
            bundleVersion = version3;
            engineConfigured = false;
            Log.d(logTag, "method check_params(): Thread StartEngine()");
            EngineInitTask engineInitTask = new EngineInitTask();
            engineInitTask.execute();
        }

        // The native library must be loaded before RecognitionEngine is constructed on the init
        // task. If loading fails, the error is only logged and this branch starts no init task.
        if (!engineConfigured) {
            try {
                Log.d(logTag, "onCreate: check_params()");
                System.loadLibrary("jniSmartIdEngine");

                Log.d(logTag, "onCreate: Thread StartEngine()");
                EngineInitTask engineInitTask = new EngineInitTask();
                engineInitTask.execute();
            }
            catch (UnsatisfiedLinkError e) {
                Log.d(logTag, "Cannot load library: " + e.getMessage());
            }
        }

        // Polls in the background until both the camera and the engine are ready; the array passes
        // this activity as the task's single parameter.
        cameraWaitTask = new CameraWaitTask();
        cameraWaitTask.execute(new OCRScannerActivity[]{this});
    }

    /**
     * Joins the two asynchronous start-ups: camera is set by surfaceCreated on the UI thread and
     * engineConfigured by EngineInitTask, and they may finish in either order.
     */
    public class CameraWaitTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            final OCRScannerActivity context = ((OCRScannerActivity[]) params)[0];
            while (!isCancelled()) {
                // Checked once a second. On success a SessionStartRunnable built with this task is
                // posted to the UI thread and polling stops; otherwise the loop runs until
                // onDestroy cancels the task.
                if ((camera != null) && (engineConfigured)) {
                    context.runOnUiThread(new SessionStartRunnable(this));
                    break;
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Loads the engine off the UI thread. It copies assets when needed, builds the engine from the
     * bundle in the files directory, creates session settings, records the app version, applies
     * the document mask and only then marks the engine configured.
     */
    public class EngineInitTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            // cancelScan clears sessionActive, so a scan cancelled before this task runs skips
            // engine setup entirely.
            if (sessionActive) {
                copyAssetsDir("data");
                Log.d(logTag, "Thread StartEngine: copy_assets(data)");

                // This is the same root that copyAssetsDir("data") writes into, so the bundle
                // copied from the data assets is found here.
                String bundlePath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator;
                String modulePath = bundlePath + bundleName;
                try {
                    Log.d(logTag, "Thread StartEngine: method configure_engine(): is_configured = " + engineConfigured);
                    Log.d(logTag, "Thread StartEngine: method configure_engine(): module_path = " + modulePath);
                    engine = new RecognitionEngine(modulePath);
                    Log.d(logTag, "Thread StartEngine: method configure_engine(): engine is recognized");

                    sessionSettings = engine.CreateSessionSettings();
                    // Save app version code
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(OCRScannerActivity.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Written only after the engine is built, so a failed load keeps the old
                    // version and the assets are copied again on the next launch.
                    editor.putInt("iVersionCode", (int) AppVersion.getVersionCode(OCRScannerActivity.this));
                    editor.commit();
                    Log.d(logTag, "Thread StartEngine: method save_params(): iVersionCode = " + Integer.toString((int) AppVersion.getVersionCode(OCRScannerActivity.this)));
                    // Needs sessionSettings from above; it runs before engineConfigured turns
                    // true, so no session is spawned with unconfigured settings.
                    applyDocumentMask();
                    engineConfigured = true;
                    Log.d(logTag, "Thread StartEngine: method configure_engine(): is_configured = " + engineConfigured);
                } catch (RuntimeException e) {
                    Log.d(logTag, "Cannot init engine: " + e.getMessage());
                }
            }
            return null;
        }
    }

    /**
     * Replaces all enabled document types with documentMask, applies the fixed engine options, and
     * logs the resulting types and option values. Any engine RuntimeException is logged and leaves
     * the settings in whatever state they reached.
     */
    public void applyDocumentMask() {

        try {
            // Removing with the wildcard first makes the mask the only enabled set, for example
            // only rus.snils.* for SNILS scans.
            sessionSettings.RemoveEnabledDocumentTypes("*");
            sessionSettings.AddEnabledDocumentTypes(documentMask);
            Log.d(logTag, "Thread StartEngine: method set_document_mask(): documentsMask = " + documentMask);

            // Output document types
            StringVector types = sessionSettings.GetEnabledDocumentTypes();
            StringVector SmartIdDocTypes = new StringVector();
            for (int i = 0; i < types.size(); i++) {
                SmartIdDocTypes.add(types.get(i));
            }
            Log.d(logTag, "-----------types of documents----------");
            for (int i = 0; i < types.size(); i++) {
                Log.d(logTag, "type = " + types.get(i));
            }
            applyEngineOptions();
            StringVector optionNames = sessionSettings.GetOptionNames();
            Log.d(logTag, "-----------option names----------");
            for (int j = 0; j < optionNames.size(); ++j) {
                Log.d(logTag, "option name = " + optionNames.get(j) + " value = " + sessionSettings.GetOption(optionNames.get(j)));
            }
        } catch (RuntimeException e) {
            Log.d(logTag, "Cannot set documents mask: " + e.getMessage());
        }
    }

    /**
     * Turns off name recognition, card post-processing and photo or signature extraction for the
     * supported document families. Card expiry-date recognition is switched on or off from
     * expiryRecognition.
     */
    public final void applyEngineOptions(){
        sessionSettings.SetOption("card.postprocessName", "false");
        sessionSettings.SetOption("card.postprocessExpiryDate", "false");
        sessionSettings.SetOption("card.postprocessNumber", "false");
        sessionSettings.SetOption("card.recogName", "false");
        if (!expiryRecognition) sessionSettings.SetOption("card.recogExpiryDate", "false");
        else sessionSettings.SetOption("card.recogExpiryDate", "true");
        sessionSettings.SetOption("drivelicrus.extractPhoto", "false");
        sessionSettings.SetOption("passport.extractPhoto", "false");
        sessionSettings.SetOption("passport.extractSignature", "false");
        sessionSettings.SetOption("smartid.extractPhoto", "false");
        sessionSettings.SetOption("snils.extractPhoto", "false");
        sessionSettings.SetOption("stsrus.extractPhoto", "false");
    }

    /**
     * Opens and configures the camera once the preview surface exists, because setPreviewDisplay
     * needs a ready holder.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // Camera.open returns null when there is no back-facing camera; configureCamera then
            // throws and the catch below takes the failure path.
            camera = Camera.open();
            configureCamera();
            camera.setPreviewDisplay(this.surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // Partial setup is undone so no opened camera is left held; camera ends up null in
            // every failure case.
            if (camera != null) {
                try {
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    camera.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    camera = null;
                }
            }
            Log.d(logTag, "Cannot start preview: " + e.getMessage());
        }

        // CameraErrorRunnable is run for any failure, including Camera.open returning null.
        if (camera == null) {
            runOnUiThread(new CameraErrorRunnable(this));
        }

        // Resumes a session that surfaceDestroyed interrupted; the flag is cleared first so the
        // resume happens only once.
        if (resumeAfterSurface) {
            resumeAfterSurface = false;
            startSession();
        }
    }

    /**
     * Chooses the focus mode and preview size, derives the scan strip the engine reads and the
     * overlay frame top, rotates the display to portrait, and starts periodic autofocus when the
     * mode needs it. It requires camera to be open and overlay and sessionType to be set.
     */
    public void configureCamera() {
        Camera.Parameters cameraParameters = camera.getParameters();

        // A null flash mode means the camera has no flash. With flashSupported false, the flash
        // button leaves the mode untouched and the passport hint leaves out the light suggestion.
        if (cameraParameters.getFlashMode() == null) {
            flashSupported = false;
            overlay.hideFlashButton();
        }
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        String currentFocusMode = "";
        // Preference order when auto is supported is continuous picture, then continuous video,
        // then plain auto; otherwise infinity, then fixed, with auto as the last fallback.
        // Example: a camera listing only auto and continuous video gets continuous video and no
        // autofocus timer.
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                currentFocusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                currentFocusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            } else {
                currentFocusMode = Camera.Parameters.FOCUS_MODE_AUTO;
            }
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            currentFocusMode = Camera.Parameters.FOCUS_MODE_INFINITY;
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            currentFocusMode = Camera.Parameters.FOCUS_MODE_FIXED;
        } else {
            currentFocusMode = Camera.Parameters.FOCUS_MODE_AUTO;
        }

        List previewSizes = cameraParameters.getSupportedPreviewSizes();

        // Sorts widest first. When several sizes match the display ratio equally well, the strict
        // comparison below keeps the widest, and with no close match at all the widest size at
        // index 0 is used.
        Collections.sort(previewSizes, new Comparator() {
            public int compare(Object obj, Object obj2) {
                return ((Camera.Size) obj2).width - ((Camera.Size) obj).width;
            }
        });

        for (int i = 0; i < previewSizes.size(); i = i + 1) {
            float preview_aspect_ratio = (float) ((Camera.Size) previewSizes.get(i)).height
                    / (float) ((Camera.Size) previewSizes.get(i)).width;
            Log.d(logTag, "--- Display width = " + ((Camera.Size) previewSizes.get(i)).width
                    + " height = " + ((Camera.Size) previewSizes.get(i)).height
                    + " width/height = " + preview_aspect_ratio + " ---");
        }

        // A size whose ratio differs from the display's by 1 or more can never replace the default
        // widest size.
        float best_difference = 1;
        //selecting the camera size that is the closest to the aspect ratio of the phone display
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // In portrait, x/y is the short side over the long side, matching a preview's
        // height/width. Example: a 1080x2340 display gives about 0.4615, a 1920x1080 preview gives
        // 0.5625 (difference about 0.101), and a 2340x1080 preview would match exactly.
        float display_aspect_ratio = (float) (size.x) / (float) (size.y);
        Log.d(logTag, "--- display x = " + size.x + " y = " + size.y + " x/y = " + display_aspect_ratio + " ---");

        Camera.Size bestSize = (Camera.Size) previewSizes.get(0);
        for (int i = 0; i < previewSizes.size(); i = i + 1) {
            Camera.Size size2 = (Camera.Size) previewSizes.get(i);
            float camera_aspect_ratio = (float) ((Camera.Size) previewSizes.get(i)).height
                    / (float) ((Camera.Size) previewSizes.get(i)).width;
            float aspect_ratio_difference = Math.abs(camera_aspect_ratio - display_aspect_ratio);
            if (aspect_ratio_difference < best_difference) {
                bestSize = size2;
                best_difference = aspect_ratio_difference;
            }
        }
        int preview_w = bestSize.width;
        int preview_h = bestSize.height;
        Log.d(logTag, "preview_w = " + preview_w + " preview_h = " + preview_h);
        // Setting up camera options
        cameraParameters.setFocusMode(currentFocusMode);
        cameraParameters.setPreviewSize(preview_w, preview_h);

        // h is the scan strip height in portrait pixels, where the preview width runs vertically;
        // integer arithmetic truncates each step. Example for 1920x1080: 1080*1080/1920 = 607 for
        // card, MRZ, licence and SNILS, and 607*2 = 1214 for passport and STS. If no case matches,
        // h stays 1920 and the strip covers the full height.
        int h = preview_w;

        switch (sessionType) {
            case CARD_SESSION:
                h = preview_h * preview_h / preview_w;
                break;
            case MRZ_SESSION:
                h = preview_h * preview_h / preview_w;
                break;
            case DRIVE_SESSION:
                h = preview_h * preview_h / preview_w;
                break;
            case PASSPORT_SESSION:
                h = preview_h * preview_h / preview_w * 2;
                break;
            case SNILS_SESSION:
                h = preview_h * preview_h / preview_w;
                break;
            case STS_SESSION:
                h = preview_h * preview_h / preview_w * 2;
                break;
        }

        // Centres the strip vertically: (1920 - 607) / 2 = 656, or (1920 - 1214) / 2 = 353 for the
        // doubled height.
        int startY = (preview_w - h) / 2;
        overlay.setFrameTop(startY);

        Log.d(logTag, "y = " + startY + " preview_h = " + preview_h + " h = " + h);
        // Built from 0, startY, preview_h and h, so the strip spans the whole portrait width;
        // RecognitionTask passes it with every non-passport frame.
        scanArea = new Rectangle(0, startY, preview_h, h);

        // 90 degrees turns the landscape sensor image upright on the portrait-locked screen. On a
        // Nexus 5X model the 270 value pairs with InvertedPortrait in RecognitionTask.
        int angle = 90;
        // Workaround for Nexus 5X
        if (isNexus5X) {
            angle = 270;
        }
        Log.d(logTag, "angle = " + angle + " isNexus = " + isNexus5X);
        camera.setDisplayOrientation(angle);
        // The focus mode and preview size chosen above take effect only with this call.
        camera.setParameters(cameraParameters);
        // Only plain auto mode gets repeated autoFocus calls; continuous, infinity and fixed modes
        // get no timer.
        if (currentFocusMode == Camera.Parameters.FOCUS_MODE_AUTO) {
            autoFocusTimer = new Timer();
            TimerTask autoFocusTask = new AutoFocusTimerTask();
            autoFocusTimer.schedule(autoFocusTask, autoFocusDelay, autoFocusPeriod);
            autoFocusScheduled = true;
        }

        // The overlay gets the same preview size, so its frame matches the frames the engine sees.
        overlay.setPreviewSize(preview_w, preview_h);
    }

    /**
     * Runs on the autofocus Timer thread, so triggerAutoFocus executes off the UI thread.
     */
    public class AutoFocusTimerTask extends TimerTask {

        public void run() {
            triggerAutoFocus();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * Stops a running session and flags it for restart when the surface comes back; the camera
     * itself is released in onStop, not here.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (sessionRunning == true) {
            resumeAfterSurface = true;
            stopSession();
        }

        // Cancelling stops further timer ticks while there is no surface. The flag is cleared so
        // configureCamera can schedule a new timer and tap-to-focus works again.
        if (autoFocusScheduled) {
            autoFocusTimer.cancel();
            autoFocusScheduled = false;
        }
    }

    /**
     * Called for every preview frame on the thread that opened the camera, here the UI thread, but
     * a frame is stored only when one was requested. The worker therefore never receives a new
     * frame while it is still processing the previous one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        // getParameters() throws once the camera has been released

        try {
            Camera.Parameters cameraParameters = previewCamera.getParameters();

            if (frameRequested) {
                // frameReady is set after frameData, because RecognitionTask checks frameReady
                // before it reads frameData.
                frameData = data;
                frameRequested = false;
                frameReady = true;
            }
        }
        catch (RuntimeException e) {
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * Recursively copies an asset directory into the files directory, doing nothing when the
     * stored version already matches. The first path component is stripped: "data" maps to the
     * files root and "data/sub" to files/sub, so the tree below data lands directly under the
     * files directory.
     */
    public void copyAssetsDir(String path) {
        if (!needCopyAssets) {
            return;
        }

        InputStream in;
        OutputStream out;

        byte[] buffer = new byte[1024];
        AssetManager assetManager = getAssets();

        int index = path.indexOf(File.separatorChar);
        String path2 = (index > 0) ? path.substring(index + 1) : "";
        String dataPath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + path2;
        File destDir = new File(dataPath);
        // mkdir creates one level only; the parent levels already exist because the recursion goes
        // top-down.
        destDir.mkdir();

        try {
            String files[] = assetManager.list(path);
            for (String filename : files) {
                String srcPath = path + File.separator + filename;
                String destPath = dataPath + File.separator + filename;

                // A path with a dot after its first character is treated as a file, and anything
                // else as a directory to descend into. For example, data/bundle_full_mobile.zip is
                // copied, while data/sub is recursed into.
                if (srcPath.lastIndexOf('.') > 0) {
                    in = getAssets().open(srcPath);
                    out = new FileOutputStream(destPath);
                    int bytesRead;
                    // Copies in 1 KB chunks until read returns -1 or 0.
                    while ((bytesRead = in.read(buffer)) > 0) {
                        out.write(buffer, 0, bytesRead);
                    }
                    in.close();
                    out.close();
                } else {
                    copyAssetsDir(srcPath);
                }
            }
        } catch (IOException e) {
            // An IOException ends copying of the remaining entries at this level and is only
            // logged.
            Log.d(logTag, "Cannot find assets files: " + e.getMessage());
        }
    }

    /**
     * Starts one autofocus cycle, from the autofocus Timer thread or a preview tap. When auto mode
     * is supported, any running focus is cancelled and the mode is set back to auto before
     * focusing, with a 50 ms pause in between; onAutoFocus ignores the outcome.
     */
    public void triggerAutoFocus() {
        // camera is null before surfaceCreated succeeds and after onStop.
        if (camera == null) {
            return;
        }

        Camera.Parameters cameraParameters = camera.getParameters();
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();

        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            camera.cancelAutoFocus();
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(cameraParameters);
        }

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.d(logTag, "method focusing(): before autoFocus()");
        camera.autoFocus(OCRScannerActivity.this);
        Log.d(logTag, "method focusing(): after autoFocus()");
    }

    /**
     * Tap-to-focus acts only when no periodic autofocus timer is running.
     */
    public View.OnClickListener focusClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (!autoFocusScheduled) triggerAutoFocus();
        }
    };

    /**
     * Double clicks are dropped. The session is stopped around the parameter change and restarted
     * afterwards, which spawns a fresh session. The mode toggles between torch and off, and
     * without flash support the unchanged parameters are written back.
     */
    public View.OnClickListener flashClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (ClickGuard.isDoubleClick()) { return; }
            stopSession();
            Camera.Parameters params = camera.getParameters();
            if (flashSupported) {
                String flashMode = params.getFlashMode();
                params.setFlashMode(flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)
                        ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(params);
            startSession();
        }
    };

    /**
     * Stops recognition while the help dialog is shown; the listener tied to the OK label restarts
     * it through startSession, which spawns a fresh session.
     */
    public View.OnClickListener helpClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            stopSession();
            AlertDialog.Builder builder = new AlertDialog.Builder(OCRScannerActivity.this);
            builder.i("Расположите карту перед задней камерой телефона так, чтобы все 4 края карты попали в экран. " +
                    "Для повышения качества распознавания расположите карту на контрастном фоне, а камеру держите строго над картой.")
                    .d(false)
                    .q("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startSession();
                        }
                    });
            AlertDialog dlg = builder.a();
            dlg.show();
        }
    };

    /**
     * Same path as onBackPressed.
     */
    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            backPressed = true;
            cancelScan();
        }
    };

    /**
     * Cleared in configureCamera when the camera reports no flash mode.
     */
    public boolean flashSupported = true;
    /**
     * Evaluated once per activity from the device model; it selects 270 degree display rotation
     * and InvertedPortrait frames.
     */
    public boolean isNexus5X = Build.MODEL.contains("Nexus 5X");
    /**
     * Most recent engine result from RecognitionTask. The MRZ cancel and the second-period
     * passport cancel turn it into a partial result; it is null when no frame was processed.
     */
    public RecognitionResult lastResult;
    /**
     * Cleared at each finish step so RecognitionTask skips further frames while finishing; nothing
     * sets it back to true.
     */
    public boolean processingEnabled = true;

    public interface ResultCallback {
        //callback-интерфейс для проверки полей документа
    }

    // PASSPORT SESSION
    public int passportTimeout = 15000; //таймаут распознования пасспорта
    public int timePeriod = 1; //Период таймера (1 - до подсказки; 2 - после подсказки)
    /**
     * Passport step machine state, advanced one step per progress update in sessionPassport.
     */
    public PassportStep passportStep = PassportStep.startTimer;
    /**
     * Set false when a step timer starts and true by the timer thread when it expires; every
     * checkFields step runs after a startTimer step has cleared it.
     */
    public boolean timerFinished = true; //Таймер окончен
    public enum PassportStep { startTimer, checkFields, showToast, finish, empty }

    /**
     * Accepted passport fields keyed by name and accumulated across frames. A later accepted value
     * for the same name replaces the earlier one, so the size grows only with new names.
     */
    public Map<String, Field> passportFields = new HashMap<>();

    // DOCS SESSION
    public int docsTimeout = 20000; //таймаут распознования mrz/снилс/сtс/водительских удостоверений
    /**
     * docsStep drives handleDocsResult and cardStep drives the card flow; both use DocsStep but
     * advance independently.
     */
    public DocsStep docsStep = DocsStep.startTimer;
    public DocsStep cardStep = DocsStep.startTimer;
    public enum DocsStep { startTimer, checkFields, finish, empty }

    // CARD SESSION
    public int cardTimeout = 10000; //таймаут распознования карты (10 сек)
    public HashMap<String, Field> cardFields = new HashMap<>();
    /**
     * Best confidence seen so far for an unaccepted card number or expiry date. The values persist
     * for the activity's life, so a fallback value is replaced only by a strictly more confident
     * reading.
     */
    public double maxNumberConfidence = 0;
    public double maxExpiryConfidence = 0;

    public boolean sessionActive = true;

    /**
     * Clears timerFinished and schedules one run on a new Timer thread that sets it back after
     * millis. The step machines poll this flag on each frame instead of receiving a callback.
     * Example: cardTimeout 10000 flips the flag ten seconds after the startTimer step.
     */
    public final void startStepTimer(int millis){
        timerFinished = false;
        Log.d(logTag, "timer START isTimerFinish = " + timerFinished);
        stepTimer = new Timer();
        TimerTask stepTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Время истекло, устанавливаем флаг окончания таймера
                timerFinished = true;
                Log.d(logTag, "timer FINISH isTimerFinish = " + timerFinished);
            }
        };
        stepTimer.schedule(stepTimerTask, millis);
    }

    /**
     * Вызывается при нажатии на кнопку "Отмена" или "Назад": завершает сканирование и возвращает результат
     */
    public final void cancelScan() {
        // Clearing sessionActive first stops a not-yet-started EngineInitTask from loading the
        // engine; reason is Cancel for every path below.
        sessionActive = false;
        resultExtras.put("reason", "Cancel");
        // Card, licence, SNILS and STS cancels return RESULT_CANCELED with no fields. MRZ returns
        // what the last processed frame held, or cancels when no frame was processed, because
        // buildResultBundle(null) returns null.
        switch (sessionType) {
            case CARD_SESSION:
                finishWithBundle(null);
                break;
            case DRIVE_SESSION:
            case SNILS_SESSION:
                finishWithBundle(null);
                break;
            case STS_SESSION:
                finishWithBundle(null);
                break;
            case MRZ_SESSION:
                stopSession();
                finishWithBundle(buildResultBundle(lastResult));
                break;
            case PASSPORT_SESSION:
                // In the first timeout period a cancel returns nothing. After the hint toast, in
                // period 2, the last frame's fields are returned as a partial result.
                switch (timePeriod) {
                    case 1:
                        Log.d(logTag, "isBackPressed = " + backPressed + " timePeriod 1");
                            finishWithBundle(null);
                        break;
                    case 2:
                        Log.d(logTag, "isBackPressed = " + backPressed + " timePeriod 2");
                            stopSession();
                            finishWithBundle(buildResultBundle(lastResult));
                        break;
                }
                break;
        }
    }

    /**
     * Устанавливает результат активности и завершает её
     */
    public final void finishWithBundle(Bundle bundle) {
        // Принудительное завершение таймера
        if (stepTimer != null) {
            // Cancelling ends the timer thread so no tick arrives after the activity ends; purge
            // drops the cancelled task.
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }

        // A non-null bundle becomes the RESULT_OK extras. It must contain a fields list, as every
        // bundle built in this class does, because the logging loop reads it.
        if (bundle != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            Log.d(logTag, "---------------------finish in onOCRFinish(): RESULT_SUCCESS--------------------");
            ArrayList<Field> list = bundle.getParcelableArrayList("fields");
            for(Field field : list){
                Log.d(logTag, "field name = " + field.name + " value = " + field.value);
            }
        }
        // A null bundle means there is nothing to return: the session is stopped and the result is
        // RESULT_CANCELED.
        if (bundle == null) {
            stopSession();
            setResult(RESULT_CANCELED);
            Log.d(logTag, "---------------------finish in onOCRFinish(): RESULT_CANCELED--------------------");
        }

        resultExtras.put("document", sessionType.getDocType());
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : resultExtras.entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        // Both branches call setResult before this point, which is required for the caller to
        // receive the code.
        finish();
    }

    /**
     * Worker that feeds requested frames to the engine while sessionRunning holds, and hands each
     * result to onProgressUpdate on the UI thread, where the step machines run. The loop does not
     * sleep between checks.
     */
    public class RecognitionTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            while(sessionRunning) {
                // A frame is processed only when one is ready, the engine is configured and no
                // finish step has disabled processing. frameReady is cleared before processing, so
                // the next request yields a new frame.
                if (processingEnabled && frameReady && engineConfigured) {
                    frameReady = false;
                    try {
                        Log.d(logTag, "Thread EngineTask call ProcessYUVSnapshot");
                        // Frames are decoded with the preview size set in configureCamera, for
                        // example 1920x1080.
                        Camera.Size size = camera.getParameters().getPreviewSize();

                        // Passport frames are processed whole, and every other type only within
                        // scanArea; both use the same orientation choice.
                        if (sessionType == SessionType.PASSPORT_SESSION) {
                            lastResult = session.ProcessYUVSnapshot(frameData, size.width, size.height,
                                    isNexus5X ?
                                            ImageOrientation.InvertedPortrait :
                                            ImageOrientation.Portrait
                            );
                        } else {
                            lastResult = session.ProcessYUVSnapshot(frameData, size.width, size.height,
                                    scanArea,
                                    isNexus5X ?
                                            ImageOrientation.InvertedPortrait :
                                            ImageOrientation.Portrait
                            );
                        }

                        // Each processed frame is published, and onProgressUpdate receives it on
                        // the UI thread.
                        publishProgress(new RecognitionResult[]{lastResult});

                    } catch (RuntimeException e) {

                        Log.e(logTag, "RuntimeException: " + e.getMessage());
                    }
                }
            }

            return null;
        }

        /**
         * Runs on the UI thread for each processed frame. Every branch requests the next frame, so
         * frames keep flowing until a finish step stops the session.
         */
        @Override
        public void onProgressUpdate(Object[] params) {
            RecognitionResult recognitionResult =  ((RecognitionResult[]) params)[0];

            switch (sessionType) {

                case CARD_SESSION:
                    // The next frame is requested first; a step that moves to finish completes on
                    // the following update.
                    frameRequested = true;
                    switch(cardStep) {
                        // The first update only starts the 10 s timer and moves on, without
                        // reading this frame's fields.
                        case startTimer:
                            //Запуск таймера
                            Log.d(logTag, "Card Step: startTimer");
                            startStepTimer(cardTimeout);
                            cardStep = DocsStep.checkFields;
                            break;

                        // This step reads no timer flag. The card flow ends only when the number
                        // and, if required, the expiry date are accepted, or through cancelScan.
                        case checkFields:
                            Log.d(logTag, "carsStep: checkFields");
                            Log.d(logTag, "isCardFieldsOK() recognize expiry_date = " + expiryRecognition);
                            StringVector fieldNames = recognitionResult.GetStringFieldNames();
                            Log.d(logTag, "isCardFieldsOK() fieldNames.size() = " + fieldNames.size());

                            boolean isNumberOk = false;
                            boolean isExpiryDateOk = false;

                            Log.d(logTag, "isCardFieldsOK() isNumberOk = " + isNumberOk
                                    + " isExpiryDateOk = " + isExpiryDateOk);

                            for (int j = 0; j < fieldNames.size(); ++j) {
                                StringField field = recognitionResult.GetStringField(fieldNames.get(j));
                                switch (field.GetName()) {
                                    case "number":
                                        Log.d(logTag, "isCardFieldsOK().case \"number\" fieldName = " + field.GetName() +
                                                " value = " + field.GetUtf8Value() +
                                                " configence = " + field.GetConfidence()
                                        );
                                        // An accepted number always replaces the stored value. An
                                        // unaccepted one is kept as a fallback only when it is
                                        // more confident than any earlier fallback.
                                        if (field.IsAccepted()) {
                                            cardFields.put(field.GetName(), new Field(field.GetName(), field.GetUtf8Value(), true));
                                            isNumberOk = true;

                                        } else  if (field.GetConfidence() > maxNumberConfidence) {
                                            String value = field.GetUtf8Value();
                                            // Runs of three spaces become "60 " and then runs of
                                            // two become "0 "; the longer run is handled first so
                                            // it isn't split. Example: "1234  5678" becomes "12340
                                            // 5678", and "1234   5678" becomes "123460 5678".
                                            value = value.replaceAll("   ","60 ")
                                                    .replaceAll("  ", "0 ");

                                            cardFields.remove(field.GetName());
                                            cardFields.put(field.GetName(), new Field(field.GetName(), value, true));
                                            maxNumberConfidence = field.GetConfidence();

                                            Log.d(logTag, "===field.GetConfidence() > maxConfidence===" +
                                                    " fieldName = " + field.GetName()+
                                                    " confidence = " + maxNumberConfidence);
                                        }
                                        Log.d(logTag, "isCardFieldsOK() isNumberOk = " + isNumberOk);
                                        break;

                                    case "expiry_date":
                                        Log.d(logTag, "isCardFieldsOK().case \"expiry_date\" IsAccepted = " + field.IsAccepted()
                                                + " value = " + field.GetUtf8Value()
                                                + " configence = " + field.GetConfidence());
                                        if (field.IsAccepted()) {
                                            cardFields.put(field.GetName(), new Field(field.GetName(), field.GetUtf8Value(), true));
                                            isExpiryDateOk = true;

                                        } else if (field.GetConfidence() > maxExpiryConfidence) {
                                            cardFields.remove(field.GetName());
                                            cardFields.put(field.GetName(), new Field(field.GetName(), field.GetUtf8Value(), true));
                                            maxExpiryConfidence = field.GetConfidence();
                                        }
                                        // With expiry recognition off, the expiry check passes,
                                        // but only when an expiry_date field is present in this
                                        // frame's result.
                                        if(!expiryRecognition) isExpiryDateOk = true;
                                        Log.d(logTag, "isCardFieldsOK() isExpiryDateOk = " + isExpiryDateOk);
                                        break;
                                }
                            }

                            boolean isCardFieldsOK = false;

                            // Both flags must be set in the same frame, and the result must name
                            // at least two string fields; a number accepted on an earlier frame
                            // doesn't count toward a later one.
                            if (fieldNames.size() >= 2) {
                                Log.d(logTag, "isCardFieldsOK() mapCard  = " + cardFields.values().toString());
                                Log.d(logTag, "isCardFieldsOK() isNumberOk && isExpiryDateOk  = " + (isNumberOk && isExpiryDateOk));
                                isCardFieldsOK = isNumberOk && isExpiryDateOk;
                            }

                            if (isCardFieldsOK) {
                                Log.d(logTag, "cardStep: checkFields FIELDS OK");
                                // Only reason and the step change here; the bundle is built on the
                                // next update, in finish.
                                resultExtras.put("reason", "Recognized");
                                cardStep = DocsStep.finish;
                            }
                            break;

                        case finish:
                            Log.d(logTag, "cardStep: finish");
                            // Processing is disabled before stopping so the worker takes no
                            // further frame. The collected fields, fallbacks included, are then
                            // returned.
                            processingEnabled = false;
                            stopSession();
                            ArrayList<Field> list2 = new ArrayList<>(cardFields.values());

                            // Set result
                            Bundle data = new Bundle();
                            data.putParcelableArrayList("fields", list2);
                            data.putSerializable("type", sessionType);
                            data.putSerializable("CALLBACK_PATH", callbackPath);
                            finishWithBundle(data);
                            // empty has no case, so later updates do nothing here.
                            cardStep = DocsStep.empty;
                            break;
                    }
                    break;
                case MRZ_SESSION:
                    handleDocsResult(OCRScannerActivity.this, recognitionResult, new ResultHandler());
                    break;
                case DRIVE_SESSION:
                    handleDocsResult(OCRScannerActivity.this, recognitionResult, new ResultHandler());
                    break;
                case PASSPORT_SESSION:
                    sessionPassport(recognitionResult);
                    break;
                case SNILS_SESSION:
                    handleDocsResult(OCRScannerActivity.this, recognitionResult, new ResultHandler());
                    break;
                case STS_SESSION:
                    handleDocsResult(OCRScannerActivity.this, recognitionResult, new ResultHandler());
                    break;
            }
        }
    }
    //DriveSession, SnilsSession, StsSession and MRZSession
    public class ResultHandler implements ResultCallback {
    }

    /**
     * Step machine for MRZ, driving licence, SNILS and STS results; it is static and works through
     * the passed activity. Each call draws the first match's quadrangle, requests the next frame
     * and advances docsStep. The steps are: start the 20 s timer, check until a number field is
     * accepted or the timer expires, then finish with all fields of the current result.
     */
    public static void handleDocsResult(OCRScannerActivity activity, RecognitionResult recognitionResult, ResultCallback callbackFunc) {
        MatchResultVector vector = recognitionResult.GetMatchResults();
        // The quadrangle is updated only when the engine matched something in this frame.
        if (vector.size() > 0) {
            activity.overlay.setQuadrangle(vector.get(0).GetQuadrangle());
        }
        activity.overlay.refresh();
        activity.frameRequested = true;
        switch(activity.docsStep) {
            case startTimer:
                Log.d(activity.logTag, "docsStep: startTimer");
                activity.startStepTimer(activity.docsTimeout);
                activity.docsStep = DocsStep.checkFields;
                break;

            case checkFields:
                Log.d(activity.logTag, "docsStep: checkFields");
                // Timeout and success can occur in the same call. The field check runs afterwards,
                // so an accepted number overwrites reason Timeout with Recognized; either way,
                // finish follows on the next update.
                if(activity.timerFinished) {
                    Log.d(activity.logTag, "docsStep: checkFields TIMER FINISH");
                    activity.resultExtras.put("reason", "Timeout");
                    activity.docsStep = DocsStep.finish;
                }
                boolean areFieldsOK = false;
                StringVector fieldNames = recognitionResult.GetStringFieldNames();
                for (int j = 0; j < fieldNames.size(); j = j + 1) {
                    StringField smartIDField = recognitionResult.GetStringField(fieldNames.get(j));
                    Log.d(activity.logTag, "class FieldsSnilsChecked field = " + smartIDField.GetName() + " isAccepted = " + smartIDField.IsAccepted());
                    // Only the number field decides success; other fields are logged and returned
                    // but not required.
                    if (smartIDField.GetName().equals("number")) {
                        if (smartIDField.IsAccepted()) {
                            Log.d(activity.logTag, "class FieldsSnilsChecked field NUMBER isAccepted = " + smartIDField.IsAccepted());
                            areFieldsOK = true;
                            break;
                        }
                    }
                }
                if (areFieldsOK) {
                    Log.d(activity.logTag, "docsStep: checkFields FIELDS OK");
                    activity.resultExtras.put("reason", "Recognized");
                    activity.docsStep = DocsStep.finish;
                }
                break;
            case finish:
                Log.d(activity.logTag, "docsStep: finish");
                activity.processingEnabled = false;
                activity.stopSession();
                // The bundle is built from this update's result, not from fields collected
                // earlier, so it holds what the final frame recognised.
                activity.finishWithBundle(activity.buildResultBundle(recognitionResult));
                activity.docsStep = DocsStep.empty;
                break;
        }
    }

    /**
     * Passport step machine with two timeout periods. After the first 15 s without ten accepted
     * fields, a repeating hint toast starts and the timer restarts; after the second, the scan
     * finishes with what it has. Accepted fields from every frame accumulate in passportFields,
     * and finish returns those rather than a single frame's result.
     */
    private void sessionPassport(RecognitionResult result) {
        Log.d(logTag, "+++sessionPassport()+++");
        MatchResultVector vector = result.GetMatchResults();
        if (vector.size() > 0) {
            overlay.setQuadrangle(vector.get(0).GetQuadrangle());
        }
        overlay.refresh();
        frameRequested = true;

        Log.d(logTag, "Thread EngineTask: Passport session, recognizing");
        //Конечный автомат
        switch (passportStep) {
            // The first update only starts the 15 s timer, without reading fields.
            case startTimer:
                Log.d(logTag, "passportStep: startTimer");
                //Запуск таймера
                startStepTimer(passportTimeout);
                passportStep = PassportStep.checkFields;
                break;
            case checkFields:
                Log.d(logTag, "passportStep: checkFields");
                // A timeout only picks the next step. This frame's fields are still merged below,
                // and reaching ten moves to finish instead.
                if(timerFinished) {
                    switch (timePeriod) {
                        case 1:
                            Log.d(logTag, "passportStep: checkFields TIMER FINISHED timerPeriod 1");
                            passportStep = PassportStep.showToast;
                            break;
                        case 2:
                            Log.d(logTag, "passportStep: checkFields TIMER FINISHED timerPeriod 2");
                            resultExtras.put("reason", "Timeout");
                            passportStep = PassportStep.finish;
                            break;
                    }
                }
                // The overlay shows the count collected before this frame's fields are merged, so
                // it lags by one frame.
                overlay.setRecognizedCount(passportFields.size());
                StringVector fieldNames = result.GetStringFieldNames();
                for (int j = 0; j < fieldNames.size(); ++j) {

                    // Gender and both MRZ lines never count toward the total.
                    if (fieldNames.get(j).equals("gender") || fieldNames.get(j).equals("mrz_line1") || fieldNames.get(j).equals("mrz_line2")) {
                        continue;
                    }
                    StringField field = result.GetStringField(fieldNames.get(j));
                    Log.d(logTag, "isPassportFieldsOK(): field name = " + field.GetName() + " isAccepted = " + field.IsAccepted());
                    if (field.IsAccepted()) {
                        passportFields.put(field.GetName(), new Field(field.GetName(), field.GetUtf8Value(), field.IsAccepted()));
                    }
                }
                //Количество полей, которое необходимо получить
                int passportFieldsNumber = 10;
                // Exactly ten distinct accepted names are required; because names are keys,
                // repeated readings of one field never add up.
                boolean isPassportFieldsOK = passportFields.size() == passportFieldsNumber;
                Log.d(logTag, "isPassportFieldsOK(): numbers of fields = " + passportFields.size());
                if (isPassportFieldsOK) {
                    Log.d(logTag, "passportStep: checkFields FIELDS is OK");
                    resultExtras.put("reason", "Recognized");
                    passportStep = PassportStep.finish;
                }
                break;
            case showToast:
                Log.d(logTag, "passportStep: showToast");
                // The hint mentions the light only when the camera has a flash.
                if(!flashSupported) {
                    toast = Toast.makeText(this, "Не все данные получены. " + "Поместите разворот паспорта в уголки рамки.", Toast.LENGTH_SHORT);
                } else{
                    toast = Toast.makeText(this, "Не все данные получены. " + "Поместите разворот паспорта в уголки рамки. " + "Попробуйте включить подсветку.", Toast.LENGTH_SHORT);
                }
                // ToastRepeatTimer is built with 10000, 1000 and the toast; stopSession later
                // cancels both the countdown and the toast.
                countDownTimer = new ToastRepeatTimer(this, 10000, 1000, toast);
                //запускаем таймер
                countDownTimer.start();
                // Period 2 changes what the next timeout and a cancel do: a timeout then finishes
                // with reason Timeout, and cancelScan returns partial fields.
                timePeriod = 2;
                startStepTimer(passportTimeout);
                passportStep = PassportStep.checkFields;
                break;
            case finish:
                Log.d(logTag, "passportStep: finish");
                processingEnabled = false;
                stopSession();
                Bundle data = new Bundle();
                // Returns the accumulated accepted fields, at most one per name.
                data.putParcelableArrayList("fields", new ArrayList<>(passportFields.values()));
                data.putSerializable("type", sessionType);
                finishWithBundle(data);
                passportStep = PassportStep.empty;
                break;
        }
    }

    /**
     * Turns an engine result into the result Bundle. Image fields come first, converted to bitmaps
     * no larger than 256 pixels a side, followed by every string field with its value and
     * acceptance flag, plus type and callback path. A null result yields null, which
     * finishWithBundle treats as a cancel.
     */
    public Bundle buildResultBundle(RecognitionResult result) {
        Bitmap resultImage;

        if (result == null) {
            return null;
        }

        Bundle data = new Bundle();
        ArrayList<Field> list = new ArrayList<Field>();

        StringVector fieldNames = result.GetStringFieldNames();
        StringVector imageFieldNames = result.GetImageFieldNames();

        for (int j = 0; j < imageFieldNames.size(); j = j + 1) {
            ImageField imageField = result.GetImageField(imageFieldNames.get(j));

            Image img = imageField.GetValue();

            int nChannels = img.GetChannels();
            // The whole image is copied into a Java buffer of the length the image requires before
            // any pixel is read.
            byte[] sampleBuffer = new byte[img.GetRequiredBufferLength()];
            img.CopyToBuffer(sampleBuffer);
            int[] pixels = new int[img.GetHeight() * img.GetWidth()];

            int r = 0, g = 0, b = 0;

            // Rows are addressed by stride, which may exceed width times channels, so pixel (x, y)
            // sits at y*stride + x*channels. Example: with stride 304 for a 100-pixel-wide RGB
            // row, pixel (2, 1) is at 304 + 6 = 310.
            for (int y = 0; y < img.GetHeight(); y++) {
                for (int x = 0; x < img.GetWidth(); x++) {

                    // Single-channel values are repeated into grey RGB; only 1- and 3-channel
                    // layouts are read, and & 0xff maps signed bytes to 0..255.
                    if (nChannels == 1) {
                        r = sampleBuffer[y * img.GetStride() + x] & 0xff;
                        g = r;
                        b = r;
                    }

                    if (nChannels == 3) {
                        r = sampleBuffer[y * img.GetStride() + x * 3 + 0] & 0xff;
                        g = sampleBuffer[y * img.GetStride() + x * 3 + 1] & 0xff;
                        b = sampleBuffer[y * img.GetStride() + x * 3 + 2] & 0xff;
                    }

                    pixels[y * img.GetWidth() + x] = Color.rgb(r, g, b);
                }
            }

            resultImage = Bitmap.createBitmap(pixels, img.GetWidth(), img.GetHeight(), Bitmap.Config.ARGB_8888);

            // Fits larger images into 256x256 while keeping the aspect ratio: a 600x400 image
            // scales by 256/600 to about 256x171, and smaller images stay as they are.
            if (resultImage.getWidth() > 256 || resultImage.getHeight() > 256) {
                Matrix mat = new Matrix();
                mat.setRectToRect(new RectF(0, 0, resultImage.getWidth(), resultImage.getHeight()),
                        new RectF(0, 0, 256, 256),
                        Matrix.ScaleToFit.CENTER);
                resultImage = Bitmap.createBitmap(resultImage, 0, 0, resultImage.getWidth(), resultImage.getHeight(), mat, true);
            }
            if (resultImage != null) {
                list.add(new Field(imageField.GetName(), resultImage, imageField.IsAccepted()));
            }
        }

        // String fields are added with their acceptance flag, whether accepted or not.
        for (int j = 0; j < fieldNames.size(); j = j + 1) {
            StringField smartIDField = result.GetStringField(fieldNames.get(j));
            list.add(new Field(smartIDField.GetName(), smartIDField.GetUtf8Value(), smartIDField.IsAccepted()));
        }

        // type and CALLBACK_PATH are the launch values, returned unchanged beside the fields.
        data.putSerializable("type", sessionType);
        data.putParcelableArrayList("fields", list);
        data.putSerializable("CALLBACK_PATH", callbackPath);
        return data;
    }

    /**
     * Spawns a new session from the current settings, starts a new RecognitionTask, then registers
     * the preview callback so frames start arriving. It does nothing until the engine is
     * configured. The first frame is requested up front because no progress update has run yet.
     */
    public void startSession() {
        if (engineConfigured) {
            try {
                Log.d(logTag, "---------- start session -----------");
                session = engine.SpawnSession(sessionSettings);
                sessionRunning = true;
                frameRequested = true;
                RecognitionTask recognitionTask = new RecognitionTask();
                recognitionTask.execute();
            } catch (RuntimeException e) {
                Log.d(logTag, "Cannot init session: " + e.getMessage());
                // On failure it returns before the preview callback is set, and sessionRunning
                // keeps its previous value.
                return;
            }
            if (camera != null) {
                camera.setPreviewCallback(this);
            }
        }
    }

    /**
     * These static setters write the flag and return the new value, so a caller can set and test
     * it in one expression.
     */
    public static boolean setBackPressed(OCRScannerActivity activity, boolean newState) {
        activity.backPressed = newState;
        return newState;
    }

    public static boolean setFrameReady(OCRScannerActivity activity, boolean newState) {
        activity.frameReady = newState;
        return newState;
    }

    public static boolean setTimerFinished(OCRScannerActivity activity, boolean newState) {
        activity.timerFinished = newState;
        return newState;
    }

    /**
     * Each constant carries the label stored as the document extra; onCreate and configureCamera
     * switch over all six constants.
     */
    public enum SessionType {
        CARD_SESSION("Card"),
        MRZ_SESSION("Foreign Passport"),
        DRIVE_SESSION("Driver License"),
        PASSPORT_SESSION("Passport"),
        SNILS_SESSION("SNILS"),
        STS_SESSION("STS");

        public String docType;

        SessionType(String docType) { this.docType = docType; }

        public String getDocType() { return docType; }
    }

}
