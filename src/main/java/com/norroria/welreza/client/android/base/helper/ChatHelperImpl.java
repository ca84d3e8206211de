/*
 * Builds the chat message bodies and subject lines for three kinds of feedback: an evaluation of a
 * post office, a correction of its data, and a delivery rating. Every text comes from string
 * resources, formatted with values read from the feedback models. Optional sections are added only
 * when their value is present or non-blank, each preceded by a newline, and every body is trimmed
 * before it is returned. Two private switch methods map enum values to resource text, and
 * complaint ids are resolved against the complaint list passed in. The instance holds nothing
 * besides its four final injected collaborators.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.norroria.welreza.client.android.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.model.po.DataMistake;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;
import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.domain.model.po.VisitPurpose;
import ru.welreza.android.domain.model.ti.TrackedItemComplaint;
import ru.welreza.android.utils.CollectionUtil;

/**
 * Формирует тексты сообщений и тем для чата
 *
 */
@Singleton
public class ChatHelperImpl implements ChatHelper {

    /**
     * Resources supplies every label and format string. The barcode helper is used only for the
     * default subject. The string helper does the blank checks and case changes. The locale helper
     * supplies the locale for lowercasing visit purposes.
     */
    @NonNull
    private final Resources mResources;
    @NonNull
    private final BarcodeHelper mBarcodeHelper;
    @NonNull
    private final StringHelper mStringHelper;
    @NonNull
    private final LocaleHelper mLocaleHelper;

    @Inject
    public ChatHelperImpl(@NonNull Resources resources, @NonNull BarcodeHelper barcodeHelper, @NonNull StringHelper stringHelper, @NonNull LocaleHelper localeHelper) {
        this.mResources = resources;
        this.mBarcodeHelper = barcodeHelper;
        this.mStringHelper = stringHelper;
        this.mLocaleHelper = localeHelper;
    }
    
    @Override
    @NonNull
    public String createPostOfficeEvaluationMessage(@NonNull PostOfficeFeedback feedback) {
        StringBuilder sb;
        sb = new StringBuilder();

        String offString;
        if (feedback.isPochtomat()) {
            offString = mResources.getString(R.string.feedback_eval_office_chat_message_pochtomat);
        } else {
            offString = mResources.getString(R.string.feedback_eval_office_chat_message_office);
        }
        sb.append(mResources.getString(R.string.feedback_eval_office_chat_message_prefix, 
                offString, feedback.getPostalCode(), feedback.getAddress())).append("\n");

        // Ratings are nullable objects, and a null rating leaves its line out entirely.
        if (feedback.getConvenienceRating() != null) {
            sb.append("\n");
            sb.append(mResources.getString(R.string.feedback_eval_office_chat_convenience, 
                    feedback.getConvenienceRating()));
        }
        if (feedback.getTidinessRating() != null) {
            sb.append("\n");
            sb.append(mResources.getString(R.string.feedback_eval_office_chat_tidiness, 
                    feedback.getTidinessRating()));
        }
        if (feedback.getFriendlinessRating() != null) {
            sb.append("\n");
            sb.append(mResources.getString(R.string.feedback_eval_office_chat_friendliness, 
                    feedback.getFriendlinessRating()));
        }                
        if (feedback.getCompetenceRating() != null) {
            sb.append("\n");
            sb.append(mResources.getString(R.string.feedback_eval_office_chat_competence, 
                    feedback.getCompetenceRating()));
        }
        Integer waitingTime = feedback.getWaitingTime();
        if (waitingTime != null) {
            sb.append("\n");
            int resId;
            // A waiting time of exactly 30 selects the separate max-time string, while any other
            // value, e.g. 15, uses the ordinary one. Both strings receive the number as their
            // format argument.
            if (waitingTime == 30) {
                resId = R.string.feedback_eval_office_chat_waiting_time_max; 
            } else {
                resId = R.string.feedback_eval_office_chat_waiting_time; 
            }
            sb.append(mResources.getString(resId, waitingTime));
        }     
        // A comment made only of whitespace counts as absent.
        if (!mStringHelper.isEmptyOrOnlyWhitespaces(feedback.getComment())) {
            sb.append("\n");
            sb.append(mResources.getString(R.string.feedback_eval_office_chat_comment, 
                    feedback.getComment()));
        }
        if (!CollectionUtil.isEmpty(feedback.getVisitPurposes())) {
            sb.append("\n");
            String text;
            StringBuilder itemsSb = new StringBuilder();
            //учитываем locale приложения
            Locale locale = mLocaleHelper.getLocale();
            // Purposes without resource text are skipped, and each remaining text is lowercased in
            // the helper's locale and followed by ", ".
            for (VisitPurpose visitPurpose : feedback.getVisitPurposes()) {
                text = getVisitPurposeText(visitPurpose);
                if (text != null){
                    //переводим в нижний регистр
                    itemsSb.append(text.toLowerCase(locale)).append(", ");
                }
            }
            // Example: "payments, insurance, " has length 21, so delete(19, 21) leaves "payments,
            // insurance". If no purpose resolved to text, the length is 0, nothing is deleted and
            // the purposes string is formatted with an empty argument.
            int itemsLength = itemsSb.length();
            if (itemsLength > 0) {
                //удаляем запятую и пробел в конце
                itemsSb.delete(itemsLength - 2, itemsLength);
            }
            sb.append(mResources.getString(R.string.feedback_eval_office_chat_purposes, itemsSb.toString()));
        }

        // trim removes the trailing newline left after the prefix when no optional section was
        // written.
        return sb.toString().trim();
    }
    
    @Override
    @NonNull
    public String createPostOfficeDataCorrectionMessage(@NonNull PostOfficeMistake feedback) {
        StringBuilder sb;
        sb = new StringBuilder();   

        String offString;
        if (feedback.isPochtomat()) {
            offString = mResources.getString(R.string.feedback_correct_office_chat_message_pochtomat);
        } else {
            offString = mResources.getString(R.string.feedback_correct_office_chat_message_office);
        }
        sb.append(mResources.getString(R.string.feedback_correct_office_chat_message_prefix, 
                offString, feedback.getPostalCode(), feedback.getAddress())).append("\n\n");                        

        StringBuilder mistakeSb = new StringBuilder();            
        String text;
        Map<DataMistake, String> mistakes = feedback.getMistakes();
        for (DataMistake mistake : mistakes.keySet()) {
            text = getMistakeText(mistake);
            // Mistake kinds with no label are skipped together with their data.
            if (text != null){
                mistakeSb.append("— ").append(text);
                
                String mistakeData = mistakes.get(mistake);
                if (!mStringHelper.isEmptyOrOnlyWhitespaces(mistakeData)) {
                    mistakeSb.append(": \n").append(mistakeData);
                }
                mistakeSb.append("\n\n");               
            }
        }
        
        // The comment follows directly after the last block's blank line; without a comment, trim
        // removes that trailing blank line.
        sb.append(mistakeSb);
        if (!mStringHelper.isEmptyOrOnlyWhitespaces(feedback.getComment())) {           
            sb.append(mResources.getString(R.string.feedback_correct_office_chat_comment, 
                    feedback.getComment()));
        }
        
        return sb.toString().trim();
    }

    @Override
    @NonNull
    public String createDeliveryEvaluationMessage(@NonNull String barcode, @Nullable String alias, int rating, @NonNull List<TrackedItemComplaint> complaints, @NonNull List<String> selectedComplaintIds) {
        StringBuilder sb = new StringBuilder();
        sb.append(mResources.getString(R.string.feedback_delivery_chat_message, barcode));
        if (alias != null) {
            sb.append(" (").append(alias).append(")");
        }
        sb.append(":").append("\n").append("\n");
        sb.append(mResources.getString(R.string.feedback_delivery_chat_message_rating, rating));
        if (!CollectionUtil.isEmpty(selectedComplaintIds)) {
            sb.append("\n");
            // listStart marks where the complaint list begins, so an item gets a ", " separator
            // only when text has already been written after it. If the first id has no text, the
            // next text found starts the list without a leading comma.
            int listStart = sb.length();
            // The first text is appended as is, and every later one goes through applyLowercase
            // with index 0. Example: ids [a, b] resolving to "Late" and "Damaged" give "Late, " +
            // applyLowercase("Damaged", 0) + ".". If no id resolves, the line is just ".".
            String complaintText = getComplaintText(selectedComplaintIds.get(0), complaints);
            if (!TextUtils.isEmpty(complaintText)) {
                sb.append(complaintText);
            }

            int selectedComplaintsSize = selectedComplaintIds.size();
            if (selectedComplaintsSize > 1) {
                for (int i = 1; i < selectedComplaintsSize; i++) {
                    String id = selectedComplaintIds.get(i);
                    final String complaintText2 = getComplaintText(id, complaints);
                    if (!TextUtils.isEmpty(complaintText2)) {
                        sb.append(sb.length() > listStart ? ", " : "").append(mStringHelper.applyLowercase(complaintText2, 0));
                    }
                }
            }
            sb.append(".");
        }
        return sb.toString().trim();
    }

    @Nullable
    private String getComplaintText(@NonNull String id, @NonNull List<TrackedItemComplaint> complaints) {
        // Linear search that returns the text of the first complaint whose id matches.
        // TextUtils.equals compares null ids without throwing, and the result is null when nothing
        // matches.
        for (TrackedItemComplaint complaint : complaints) {
            if (TextUtils.equals(complaint.getId(), id)) {
                return complaint.getText();
            }
        }
        return null;
    }

    @NonNull
    @Override
    public String createDeliveryEvaluationSubject(@NonNull String barcode) {
        return mResources.getString(R.string.feedback_eval_delivery_subject, barcode);
    }

    @NonNull
    @Override
    public String createPostOfficeEvaluationSubject(@NonNull PostOfficeFeedback feedback) {
        // Only the postal code goes into this subject; the isPochtomat flag is ignored here,
        // unlike in the correction subject below.
        return mResources.getString(R.string.feedback_eval_chat_subject, feedback.getPostalCode());
    }

    @NonNull
    @Override
    public String createPostOfficeDataCorrectionSubject(@NonNull PostOfficeMistake feedback) {
        String res;
        // The isPochtomat flag picks one of two subject formats, and both are filled with the
        // postal code.
        if (feedback.isPochtomat()) {
            res = mResources.getString(R.string.feedback_correct_chat_subject_pochtomat, feedback.getPostalCode());            
        } else {
            res = mResources.getString(R.string.feedback_correct_chat_subject_office, feedback.getPostalCode());            
        }
        return res;
    }

    @Nullable
    @Override
    public String createDefaultSubject(@NonNull String message) {
        // The subject is whatever findBarcode returns, passed through applyUppercase. The result
        // is nullable, so callers must handle null.
        String defaultSubject = mBarcodeHelper.findBarcode(message);
        return mStringHelper.applyUppercase(defaultSubject);
    }

    /**
     * Возвращает текст, соответствующий цели визита клиента на почту
     * @param visitPurpose цель визита клиента на почту
     * @return текст, соответствующий цели визита клиента на почту
     */
    @Nullable
    private String getVisitPurposeText(@NonNull final VisitPurpose visitPurpose) {
        switch (visitPurpose) {
            case PARCELS:
                return mResources.getString(R.string.letters_and_parcels);
            case PAYMENTS:
                return mResources.getString(R.string.payments);
            case POSTCARDS:
                return mResources.getString(R.string.postcards);
            case SUBSCRIPTION:
                return mResources.getString(R.string.subscription);
            case INSURANCE:
                return mResources.getString(R.string.insurance);
            case CYBERPOST:
                return mResources.getString(R.string.cyber_post);
        }
        // Reached for enum constants without a case; the evaluation message treats null as "no
        // text" and leaves that purpose out.
        return null;
    }

    /**
     * Возвращает текст, соответствующий типу ошибки в данных отделения почтовой связи
     * @param mistake тип ошибки в данных отделения почтовой связи
     * @return текст, соответствующий типу ошибки в данных отделения почтовой связи
     */
    @Nullable
    private String getMistakeText(@NonNull final DataMistake mistake) {
        switch (mistake) {
            case POSTAL_CODE:
                return mResources.getString(R.string.feedback_correction_index);
            case ADDRESS:
                return mResources.getString(R.string.feedback_correction_address);
            case LOCATION:
                return mResources.getString(R.string.feedback_correction_location);
            case WORKTIME:
                return mResources.getString(R.string.feedback_correction_schedule);
            case PHONES:
                return mResources.getString(R.string.feedback_correction_phones);
            case SERVICES:
                return mResources.getString(R.string.feedback_correction_services);
        }
        // Null for mistake kinds without a case, which makes the correction message skip that map
        // entry.
        return null;
    }


}
