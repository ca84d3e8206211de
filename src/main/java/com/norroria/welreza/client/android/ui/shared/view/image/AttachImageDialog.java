/*
 * Offers a dialog with camera, gallery and file attach options and launches the matching system
 * picker with startActivityForResult. It hands the returned URIs to AttachImagePresenter together
 * with the calling screen type. The AttachImageView methods it implements open the pickers,
 * request permission, show error toasts and close the dialog. Its static show methods fill the
 * arguments bundle that later steps read: the attach-file flag, the ScreenTypeCalling value,
 * optional MIME types and gallery limits. The presenter and permissionUtils come from a
 * TakeImageComponent resolved at runtime, and instance state passes through
 * AttachImageDialogStateSaverKt on save and on restore.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog;
import com.norroria.welreza.client.android.ui.StubPm;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.IntentFactory;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.android.utils.ToastFactory;

//@formatter:off
public class AttachImageDialog
        extends BaseMvpDialog<StubPm, AttachImageView, AttachImagePresenter>
        implements AttachImageView {

    private static final String dialogTag = AttachImageDialog.class.getName();
    /**
     * Image types offered by the gallery intent; onAttachFileClick declares a local array with the
     * same name, read from the arguments, which hides this field.
     */
    private static final String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/bmp"};

    @Inject
    PermissionUtils permissionUtils;

    LinearLayout attachFromGalleryView;
    LinearLayout attachFromCameraView;

    /**
     * Set by openCamera and added to the results for request code 200; it stays null until the
     * camera has been opened.
     */
    Uri cameraImageUri = null;
    /**
     * The show methods set this on the instance before showing the dialog, not in the arguments
     * bundle; openGallery passes it to createGalleryIntent.
     */
    boolean allowMultiple;

    /**
     * Every show method stores one of these under FOR_SCREEN_TYPE_CALLING, and onActivityResult
     * forwards it to the presenter with each result.
     */
    public enum ScreenTypeCalling {
        POST_OFFICE,
        EZP,
        CHAT
    }

    //@formatter:on

    @NotNull
    @Override
    public StubPm createPm() {
        return new StubPm();
    }

    /**
     * requireNonNull throws NullPointerException when no TakeImageComponent can be resolved, so
     * the dialog never runs without a presenter; each call builds a new presenter.
     */
    @Override
    public AttachImagePresenter createPresenter() {
        TakeImageComponent component = resolveDependency(TakeImageComponent.class);
        Objects.requireNonNull(component);
        return component.createAttachImagePresenter();
    }

    /**
     * permissionUtils stays null until this injection runs, and the camera and permission handlers
     * dereference it.
     */
    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        TakeImageComponent component = resolveDependency(TakeImageComponent.class);
        Objects.requireNonNull(component);
        component.injectAttachImageDialog(this);
    }

    @Override
    public void bindPm(StubPm stubPm) {
        //doNothing
    }

    /**
     * Saved state is restored first, then the two rows get click listeners; if either id is
     * missing from the view, findViewById returns null and setOnClickListener throws.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AttachImageDialogStateSaverKt.restoreState(this, savedInstanceState);
        attachFromCameraView = view.findViewById(R.id.attach_from_camera);
        attachFromCameraView.setOnClickListener(this::onCameraButtonClick);
        attachFromGalleryView = view.findViewById(R.id.attach_from_gallery);
        attachFromGalleryView.setOnClickListener(this::onGalleryButtonClick);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.dialog_attach_image;
    }

    @Override
    public void onAfterViewBind(@NotNull View view) {
        super.onAfterViewBind(view);
        view.findViewById(R.id.attach_file).setOnClickListener(this::onAttachFileClick);
        final boolean hideAttachPdfButton = requireArguments().getBoolean("hide_attach_pdf_button", false);
        if (hideAttachPdfButton) {
            view.findViewById(R.id.attach_file).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.attach_file).setVisibility(View.VISIBLE);
        }
    }

    private void onCameraButtonClick(View view) {
        onCameraClick();
    }

    private void onGalleryButtonClick(View view) {
        onGalleryClick();
    }

    /**
     * Of the show methods here, only showForChat stores ARG_MIME_TYPES; dialogs opened by the
     * others find null here and call stopLoading instead of opening a picker.
     */
    private void onAttachFileClick(View view) {
        String[] mimeTypes = this.requireArguments().getStringArray("ARG_MIME_TYPES");
        if (mimeTypes != null) {
            getPresenter().openFilePicker(mimeTypes);
        } else {
            getPresenter().stopLoading();
        }
    }

    /**
     * The target is stored before the launch so that onActivityResult can add it; request code 200
     * ties the result back to the camera branch.
     */
    @Override
    public void openCamera(Uri cameraImagePath) {
        cameraImageUri = cameraImagePath;
        startActivityForResult(IntentFactory.createCameraIntent(requireContext(),
                cameraImagePath), 200);
    }

    /**
     * Request code 100; a cancelled or empty result ends in the image error toast.
     */
    @Override
    public void openGallery() {
        startActivityForResult(IntentFactory.createGalleryIntent(allowMultiple, mimeTypes), 100);
    }

    /**
     * Request code 400; a failed or cancelled result shows the file error toast instead of the
     * image one.
     */
    @Override
    public void openFilePicker(String[] mimeTypes) {
        startActivityForResult(IntentFactory.createFilePickerIntent(mimeTypes), 400);
    }

    @Override
    public void openPdfPicker() {
        startActivityForResult(IntentFactory.createPdfPickerIntent(), 300);
    }

    /**
     * Code 1 matches requestStoragePermission. grantResults is not read: the presenter gets a
     * fresh permissionUtils.isRequired() check instead. Any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        if (requestCode == 1) {
            getPresenter().handleCameraResult(permissionUtils.isRequired());
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onCameraClick() {
        getPresenter().handlePermissionResult(permissionUtils.isRequired());
    }

    public void onGalleryClick() {
        getPresenter().startLoading();
    }

    /**
     * Builds the URI list: ClipData items take precedence over getData, so a three-image
     * multi-select yields three URIs and a single pick yields one. Camera results also get
     * cameraImageUri appended. Gallery results go to attachUris with the limits from the
     * arguments; getInt reads them as 0 when the show method did not store them, as in showDialog
     * and showForChat. A non-OK result, or an OK result without an intent outside the camera
     * branch, shows the file error for codes 400 and 300 and the image error for any other code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // the camera returns no intent, its picture is written to cameraImageUri
        if (resultCode == Activity.RESULT_OK && (intent != null || requestCode == 200)) {
            ArrayList<Uri> pickedUris = new ArrayList<Uri>();
            if (intent != null && intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    pickedUris.add(intent.getClipData().getItemAt(i).getUri());
                }
            } else if (intent != null && intent.getData() != null) {
                pickedUris.add(intent.getData());
            }
            AttachImageDialog.ScreenTypeCalling typeCalling = (AttachImageDialog.ScreenTypeCalling) requireArguments().getSerializable("FOR_SCREEN_TYPE_CALLING");
            switch (requestCode) {
                case 200: // camera
                    // With no stored URI and no data in the intent, processAttachments still runs,
                    // with an empty list.
                    if (cameraImageUri != null) {
                        pickedUris.add(cameraImageUri);
                    }
                    getPresenter().processAttachments(AttachImagePresenter.MediaFileType.CAMERA, pickedUris, typeCalling);
                    break;
                case 100: // gallery
                    int maxSelection = requireArguments().getInt("max_gallery_multiply_image_selection_count");
                    int countLoadedPreviewImagesOnChat = requireArguments().getInt("LOADED_PREVIEW_FOR_EVALUATION");
                    getPresenter().attachUris(pickedUris, typeCalling, maxSelection, countLoadedPreviewImagesOnChat);
                    break;
                case 400: // file picker
                    getPresenter().processAttachments(AttachImagePresenter.MediaFileType.FILES, pickedUris, typeCalling);
                    break;
                case 300: // pdf picker
                    getPresenter().processAttachments(AttachImagePresenter.MediaFileType.PDF, pickedUris, typeCalling);
                    break;
                // A RESULT_OK for an unrecognised request code is ignored.
                default:
                    break;
            }
        } else if (requestCode == 400 || requestCode == 300) {
            showFileError();
        } else {
            showImageError();
        }
    }

    public void showImageError() {
        showToast(ToastFactory.createShortToast(getContext(),
                R.string.attach_image_error_toast));
    }

    public void showFileError() {
        showToast(ToastFactory.createShortToast(getContext(),
                R.string.attach_file_error_toast));
    }


    @Override
    public void showCameraPermissionError() {
        showToast(ToastFactory.createShortToast(getContext(),
                R.string.no_permission_for_camera));
    }

    @Override
    public void showCameraLaunchError() {
        showToast(ToastFactory.createShortToast(getContext(),
                R.string.attach_image_from_camera_launch_error_toast));
    }

    /**
     * Requests the optional permissions with code 1; the answer comes back through
     * onRequestPermissionsResult to handleCameraResult.
     */
    @Override
    public void requestStoragePermission() {
        String[] list = permissionUtils.getOptionalPermissions();
        requestPermissions(list, 1);
    }

    /**
     * dismiss is handed to AppUtils.runOnUiThread rather than called in place.
     */
    @Override
    public void complete() {
        AppUtils.runOnUiThread(this::dismiss);
    }

    private void setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    /**
     * The base state is written first, then the bundle is passed to AttachImageDialogStateSaverKt,
     * the counterpart of restoreState in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        AttachImageDialogStateSaverKt.saveState(this, outState);
    }

    /**
     * Generic entry point that stores only the attach-file flag and the screen type, so the
     * gallery limits read as 0 and attach_file finds no MIME types. A null hideAttachPdfButton
     * throws NullPointerException when putBoolean unboxes it. Returns the dialog it showed.
     */
    public static DialogFragment showDialog(@NonNull FragmentManager fragmentManager,
                                            boolean allowMultiple,
                                            Boolean hideAttachPdfButton,
                                            ScreenTypeCalling forScreenTypeCalling) {
        AttachImageDialog dialog = new AttachImageDialog();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putBoolean("hide_attach_pdf_button", hideAttachPdfButton);
        bundleArgs.putSerializable("FOR_SCREEN_TYPE_CALLING", forScreenTypeCalling);
        dialog.setArguments(bundleArgs);
        dialog.setAllowMultiple(allowMultiple);
        dialog.show(fragmentManager, dialogTag);

        return dialog;
    }


    /**
     * Post-office variant: countLoadedPreviewImages goes under LOADED_PREVIEW_FOR_EVALUATION and
     * countLeftFilesForDownloading becomes the gallery selection limit, and attachUris receives
     * both. Unlike showDialog, it returns nothing.
     */
    public static void showForPostOffice(@NonNull FragmentManager fragmentManager,
                                         boolean allowMultiple,
                                         Boolean hideAttachPdfButton,
                                         int countLoadedPreviewImages,
                                         int countLeftFilesForDownloading) {
        AttachImageDialog dialog = new AttachImageDialog();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putBoolean("hide_attach_pdf_button", hideAttachPdfButton);
        bundleArgs.putSerializable("FOR_SCREEN_TYPE_CALLING", ScreenTypeCalling.POST_OFFICE);
        bundleArgs.putInt("LOADED_PREVIEW_FOR_EVALUATION", countLoadedPreviewImages);
        bundleArgs.putInt("max_gallery_multiply_image_selection_count", countLeftFilesForDownloading);
        dialog.setArguments(bundleArgs);
        dialog.setAllowMultiple(allowMultiple);
        dialog.show(fragmentManager, dialogTag);
    }

    /**
     * Chat variant: the attach-file row always shows, forChatMimeTypes feeds that row's picker,
     * and no gallery limits are stored.
     */
    public static DialogFragment showForChat(@NonNull FragmentManager fragmentManager,
                                             boolean allowMultiple,
                                             String[] forChatMimeTypes) {
        AttachImageDialog dialog = new AttachImageDialog();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putBoolean("hide_attach_pdf_button", false);
        bundleArgs.putSerializable("FOR_SCREEN_TYPE_CALLING", ScreenTypeCalling.CHAT);
        bundleArgs.putStringArray("ARG_MIME_TYPES", forChatMimeTypes);
        dialog.setArguments(bundleArgs);
        dialog.setAllowMultiple(allowMultiple);
        dialog.show(fragmentManager, dialogTag);

        return dialog;
    }

    /**
     * EZP variant: multiple selection is always allowed, and countRemoveFile becomes the gallery
     * selection limit.
     */
    public static void showForEzp(@NonNull FragmentManager fragmentManager,
                                  boolean hideAttachPdfButton,
                                  int countRemoveFile) {
        AttachImageDialog dialog = new AttachImageDialog();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putSerializable("FOR_SCREEN_TYPE_CALLING", ScreenTypeCalling.EZP);
        bundleArgs.putBoolean("hide_attach_pdf_button", hideAttachPdfButton);
        bundleArgs.putInt("max_gallery_multiply_image_selection_count", countRemoveFile);
        dialog.setArguments(bundleArgs);
        dialog.setAllowMultiple(true);
        dialog.show(fragmentManager, dialogTag);
    }
}
