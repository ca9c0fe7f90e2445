/*
 * A calendar screen that lists the notes saved on a chosen day and marks every day that has notes.
 * initData sets up an empty adapter and a calendar spanning 1990.1 to 2100.12, then selects today.
 * filterNotesByDate fills the list by comparing each note's time string with the calendar's
 * selected date in year-MM-dd form. refreshMarkedDates, run on every resume and after a delete,
 * rebuilds the marked days and refilters. Each note's more-button opens a BottomSelectDialog that
 * can open the note in the editor its noteType maps to, add it to or remove it from the collection
 * list, or move it to the delete list.
 */
package com.zy.bj.page;

import android.content.Intent;
import android.icu.util.Calendar;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.othershe.calendarview.bean.HomeInfoBean;
import com.zy.bj.adapter.HomeAdapter;
import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityRlBinding;
import com.zy.bj.view.BottomSelectDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.PreferenceStore;

import com.nlf.calendar.Solar;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

public class RlActivity extends BasicBaseActivity<ActivityRlBinding> {


    /**
     * setListener dereferences this, so it relies on initData having created it first.
     */
    public HomeAdapter adapter;

    @Override
    public void initData() {
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        List<NoteListBean> list = new ArrayList<>();
        // The adapter starts empty, and filterNotesByDate fills it through setNewData.
        adapter = new HomeAdapter(list, this);
        viewBinding.rvList.setAdapter(adapter);

        // The initial page, the selection and tvDate all come from Solar.fromDate(new Date()).
        Solar today = Solar.fromDate(new Date());
        // Dates go to the calendar as unpadded "year.month" and "year.month.day" strings, while
        // stored note times use dashes and zero padding.
        viewBinding.calendar
                .setStartEndDate("1990.1", "2100.12")
                .setInitDate(today.getYear() + "." + today.getMonth())
                .setSingleDate(today.getYear() + "." + today.getMonth() + "." + today.getDay())
                .init();
        viewBinding.tvDate.setText(today.getYear() + "年" + today.getMonth() + "月");
        // selectDate refills the list, so today's notes show without a tap.
        selectDate(today.getYear(), today.getMonth(), today.getDay());

        viewBinding.calendar
                .setOnPagerChangeListener(new OnPagerChangeListener() {
                    @Override
                    public void onPagerChanged(int[] date) {
                        // Only arrays that carry a day are handled. A page change moves the
                        // selection to that day, so the list follows the shown month.
                        if (date.length > 2) {
                            viewBinding.tvDate.setText(date[0] + "年" + date[1] + "月");
                            viewBinding.calendar.toSpecifyDate(date[0], date[1], date[2]);
                            viewBinding.calendar.setSingleDate(date[0] + "." + date[1] + "." + date[2]);
                            selectDate(date[0], date[1], date[2]);
                        }
                    }
                });
        viewBinding.calendar
                .setOnSingleChooseListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean calendar) {
                        // getSolar yields year, month and day at indexes 0, 1 and 2.
                        int[] date = calendar.getSolar();
                        selectDate(date[0], date[1], date[2]);
                        viewBinding.calendar.setSingleDate(date[0] + "." + date[1] + "." + date[2]);
                    }
                });
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up notes added, edited or deleted in other activities.
        // That includes an edited note now carrying today's date.
        super.onResume();
        refreshMarkedDates();
    }

    /**
     * noteType values 0 to 5 each open one editor with the note as the "bean" extra, the key
     * QdActivity reads; any other value does nothing.
     */
    public final void openNote(NoteListBean bean) {
        switch (bean.noteType) {
            case 0: {
                Intent intent = new Intent(this, BjActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            }

            case 1: {
                Intent intent = new Intent(this, HhActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            }

            case 2: {
                Intent intent = new Intent(this, QdActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            }

            case 3: {
                Intent intent = new Intent(this, UrlActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            }

            case 4: {
                Intent intent = new Intent(this, BankActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            }

            case 5: {
                Intent intent = new Intent(this, ZhActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * The shown list comes from filterNotesByDate, which reads the calendar view's selected date
     * rather than these arguments.
     */
    public final void selectDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day); 
        filterNotesByDate();
    }

    /**
     * Marks one day per note, so two notes on the same day add two entries for that day. Times
     * without a dash are skipped.
     */
    public final void refreshMarkedDates() {
        List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
        List<HomeInfoBean> list = new ArrayList<>();
        if (!noteListBeans.isEmpty()) {
            for (int i = 0; i < noteListBeans.size(); i++) {
                String time = noteListBeans.get(i).time;
                // A dashed time must split into at least three numeric parts; parseInt drops
                // padding, so "-03-07" gives month 3, day 7. Other shapes throw here.
                if (time.contains("-")) {
                    String[] parts = time.split("-");
                    HomeInfoBean homeInfoBean = new HomeInfoBean();
                    homeInfoBean.year = Integer.parseInt(parts[0]);
                    homeInfoBean.month = Integer.parseInt(parts[1]);
                    homeInfoBean.day = Integer.parseInt(parts[2]);
                    list.add(homeInfoBean);
                }
            }
        }
        viewBinding.calendar.setMarkedDays(list);
        // The list is refiltered so it matches the reloaded store.
        filterNotesByDate();
    }

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.ivM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar moves back one month page.
                viewBinding.calendar.lastMonth();
            }
        });

        viewBinding.ivM2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar moves forward one month page.
                viewBinding.calendar.nextMonth();
            }
        });

        adapter.setOnMoreClickListener(new HomeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(NoteListBean bean) {
                BottomSelectDialog dialog = new BottomSelectDialog(RlActivity.this, new BottomSelectDialog.OnViewClickListener() {
                    @Override
                    public void setData(int type, String label) {
                        // Dialog type 1 opens the note and 2 toggles the collection by the label
                        // text. Any other type deletes the note.
                        if (type == 1) {
                            openNote(bean);
                        } else if (type == 2) {
                            // The label text alone decides between removing and adding. The loop's
                            // remove(i--) steps back after each removal, so with ids [a, b, b]
                            // both b entries are removed.
                            if (label.equals("取消收藏")) {
                                List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                for (int i = 0; i < noteListBeans.size(); i++) {
                                    if (noteListBeans.get(i).noteId.equals(bean.noteId)) {
                                        noteListBeans.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, noteListBeans);
                                Toast.makeText(RlActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                // contains(bean) matches on noteId through NoteListBean.equals,
                                // and the toast is shown either way.
                                if (!noteListBeans.contains(bean)) {
                                    noteListBeans.add(0, bean);
                                    PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, noteListBeans);
                                }
                                Toast.makeText(RlActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            // Deleting moves the passed bean to the front of the delete list, at
                            // most once, and removes every matching entry from the main list. The
                            // collection list is left unchanged.
                            List<NoteListBean> deletes = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
                            List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
                            for (int i = 0; i < noteListBeans.size(); i++) {
                                if (noteListBeans.get(i).noteId.equals(bean.noteId)) {
                                    if (!deletes.contains(bean)) {
                                        deletes.add(0, bean);
                                    }
                                    noteListBeans.remove(i--);
                                }
                            }
                            PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST, deletes);
                            PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_NOTE_LIST, noteListBeans);

                            // The marked days and the visible list follow the delete.
                            refreshMarkedDates();
                            Toast.makeText(RlActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The dialog gets the note through setData only after show.
                dialog.show();
                dialog.setData(bean);
            }
        });
    }

    /**
     * A note is listed only when its time equals the selected date as year-MM-dd; month 3, day 7
     * becomes "-03-07". An empty store gives an empty list, which clears the adapter.
     */
    public final void filterNotesByDate() {
        List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
        List<NoteListBean> list = new ArrayList<>();
        if (!noteListBeans.isEmpty()) {
            for (int i = 0; i < noteListBeans.size(); i++) {
                NoteListBean noteListBean = noteListBeans.get(i);

                // The selected date is re-read for every note; it is the same on each pass.
                int[] date = viewBinding.calendar.getSingleDate().getSolar();
                int year = date[0];
                int month = date[1];
                int day = date[2];
                String paddedMonth = month + "";
                String paddedDay = day + "";
                if (month < 10) {
                    paddedMonth = "0" + month;
                }
                if (day < 10) {
                    paddedDay = "0" + day;
                }

                if (noteListBean.time.equals(year + "-" + paddedMonth + "-" + paddedDay)) {
                    list.add(noteListBean);
                }
            }
        }
        // setNewData replaces the adapter's whole list with the day's matches.
        adapter.setNewData(list);
    }

}
