/*
 * View contract that the correction presenter drives. Its getters supply the form's office,
 * comment, attachments, and each mistake's check state and comment. Its show methods report loaded
 * details, search, validation failures, errors and offline state. Loading-state methods the
 * presenter also calls, such as showLoading and isLoading, are inherited rather than declared
 * here.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.LCView;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;
import com.norroria.welreza.client.android.ui.sendezp.PreviewData;

import java.util.List;

import ru.welreza.android.domain.model.po.DataMistake;

public interface PostOfficeCorrectionFeedbackView extends LCView, ApiCheckerView {
    String getOfficeId();
    String getOfficeAddress();
    boolean isAddressConfirmed();
    String getComment();
    List<PreviewData> getAttachments();
    Boolean isMistakeChecked(DataMistake dataMistake);
    String getMistakeComment(DataMistake m);

    void showInvalidForm();
    void showOfficeDetails(PostOfficeDetailsViewModel viewModel);
    void showSearch();
    void showNoChangesError();
    void showFoundOffice(String id, String address, boolean isMachine);
    void setOfflineState(boolean state);
    boolean hasError();
    void showError();
    PostOfficeDetailsViewModel getOfficeModel();
}
