/*
 * Serializable list entry whose item type is its noteType, which lets a multi-type list adapter
 * choose a layout for each entry. Text, bank, account and link details sit side by side as plain
 * public fields. Nested lists hold the note's parts and its selectable text items.
 */
package com.zy.bj.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoteListBean implements Serializable, MultiItemEntity {
    public String noteId;
    public int noteType;
    public String title;
    public String time;
    public String path;
    public String yhName;
    public String yhTitle;
    public int bankColor;
    public String bankType;
    public String bankName;
    public String bankNum;
    public String bankKhh;
    public String uaerName;
    public String urlTitle;
    public String yhPass;
    public String url;
    /**
     * Parts of the note, each with text or a file plus size and time details.
     */
    public List<NoteBean> noteBeanList;
    public List<QdBean> list;

    @Override
    public int getItemType() {
        return this.noteType;
    }

    /** Notes are the same note when their noteId is, the key every list match uses. */
    @Override
    public boolean equals(Object o) {
        return o instanceof NoteListBean && Objects.equals(noteId, ((NoteListBean) o).noteId);
    }

    @Override
    public int hashCode() {
        // Hashes noteId alone to stay consistent with equals; two entries with a null noteId are
        // equal and hash alike.
        return Objects.hashCode(noteId);
    }

    /**
     * Text item with a selected flag.
     */
    public static class QdBean implements Serializable {
        public String content;
        public boolean isSelect;
    }

    public static class NoteBean implements Serializable {
        public String txtContent;
        public int type;
        public String filePath;
        public String fileName;
        public String fileSize;
        public String time;
        public String timeType;
    }

}
