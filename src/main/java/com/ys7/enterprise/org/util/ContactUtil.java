package com.ys7.enterprise.org.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ys7.enterprise.org.bean.ContactBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Reads the phone book: one entry a phone number, sorted by index letter ("#" last).
 */
public class ContactUtil {

    public static void readPhoneContacts(Context context, List<ContactBean> contacts) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                ContactBean bean = new ContactBean();
                bean.mobile = number.replaceAll("[^0-9]", "");
                bean.name = TextUtils.isEmpty(name) ? bean.mobile : name;
                bean.section = sectionOf(bean.name);
                contacts.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(contacts, new Comparator<ContactBean>() {
            @Override
            public int compare(ContactBean o1, ContactBean o2) {
                if (o1.section.equals(o2.section)) {
                    return o1.name.compareTo(o2.name);
                }
                if ("#".equals(o1.section)) {
                    return 1;
                }
                if ("#".equals(o2.section)) {
                    return -1;
                }
                return o1.section.compareTo(o2.section);
            }
        });
    }

    static String sectionOf(String name) {
        String first = name.substring(0, 1).toUpperCase(Locale.ROOT);
        char c = first.charAt(0);
        return c >= 'A' && c <= 'Z' ? first : "#";
    }
}
