/*
 * Actions the attach dialog exposes to its presenter: opening the camera, gallery, file or PDF
 * pickers, asking for storage permission, reporting camera errors and closing.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import android.net.Uri;

import com.norroria.welreza.client.android.base.view.BaseView;

public interface AttachImageView extends BaseView {

    void openCamera(Uri cameraImagePath);

    void showCameraLaunchError();

    void openGallery();

    void showCameraPermissionError();

    void openFilePicker(String[] mimeTypes);

    void complete();

    void openPdfPicker();

    void requestStoragePermission();
}
