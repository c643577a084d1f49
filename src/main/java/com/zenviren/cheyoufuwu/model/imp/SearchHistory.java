/*
 * Holds one search keyword and its long timestamp with plain accessors, on top of whatever
 * EntityBase adds.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.database.EntityBase;

public class SearchHistory extends EntityBase{
    public String keyWord;
    public long timeStamp;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
