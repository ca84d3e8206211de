/*
 * Contract over a list of feedback items, with lock and unlock calls and date updates by list
 * position.
 */
package ru.welreza.android.data.storage;

import java.util.Date;
import java.util.List;

public interface PostOfficeFeedbackDiskStorage {

    List getAll();

    void lock();

    void setDate(int position, Date date);

    void unlock();

}
