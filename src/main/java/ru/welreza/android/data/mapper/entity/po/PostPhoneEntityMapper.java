/*
 * Converts a post office phone entity into a PostPhone. It joins the town code and the number into
 * one digit string and, when that string is exactly one digit short, puts a leading prefix in
 * front of it. The fax flag and the phone type name are copied as they are.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostPhoneEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostPhone;
import ru.welreza.android.utils.Loggi;
import ru.welreza.android.utils.StringUtil;

@Singleton
public class PostPhoneEntityMapper extends Mapper<PostPhoneEntity, PostPhone> {

    private static final String LOG_TAG = Loggi.classNameAsTag(PostPhoneEntityMapper.class);

    /**
     * Target length for the one-short prefix rule in map.
     */
    private final static int COMPLETED_PHONE_NUMBER_LENGTH = 11;
    private final static String PREFIX_DIGIT = "7";

    @Inject
    public PostPhoneEntityMapper() {

    }

    @NonNull
    @Override
    public PostPhone map(@NonNull PostPhoneEntity postPhoneEntity) {
        PostPhone postPhone = new PostPhone();
        //TODO: Fix null-hack.
        String phonePart = postPhoneEntity.getPhoneNumber();
        String townCode = postPhoneEntity.getPhoneTownCode();
        // A null town code or null number counts as an empty string, so a phone with only one part
        // still maps. The joined text goes through StringUtil.getOnlyDigits before the length
        // check.
        String phoneNumber = StringUtil.getOnlyDigits((townCode != null ? townCode : "") + (phonePart != null ? phonePart : ""));
        // Only a result of exactly 10 characters gets the prefix. For example, town code 495 plus
        // 1234567 gives 4951234567, which becomes 74951234567. A result of 11 characters, or of
        // any other length, is kept unchanged.
        if (COMPLETED_PHONE_NUMBER_LENGTH - phoneNumber.length() == 1) phoneNumber = PREFIX_DIGIT + phoneNumber;
        postPhone.setPhone(phoneNumber);
        postPhone.setIsFax(postPhoneEntity.isFax());
        postPhone.setPhoneTypeName(postPhoneEntity.getPhoneTypeName());
        return postPhone;
    }
}
