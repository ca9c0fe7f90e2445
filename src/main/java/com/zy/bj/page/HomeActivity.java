/*
 * Runs the app's main screen: a list of stored notes that the drawer can filter by note type, a
 * popup of entry points to each note editor, and per-note actions for opening, adding to or
 * removing from favourites, and deleting. initData seeds sample notes on first launch, builds the
 * adapter, wires the item and more-button actions, then runs the consent and agreement prompts.
 * setListener wires the toolbar icons, the popup and the drawer filters. Each list change reads a
 * whole list from PreferenceStore under KEY_NOTE_LIST, KEY_COLL_NOTE_LIST or KEY_DELETE_NOTE_LIST,
 * edits it and writes the whole list back. onResume reloads every note, so the unfiltered list is
 * what shows after returning from another screen.
 */
package com.zy.bj.page;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;
import com.zy.bj.R;
import com.zy.bj.adapter.HomeAdapter;
import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityHomeBinding;
import com.zy.bj.view.BottomSelectDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.PreferenceStore;
import app.core.NoteImageStore;

import callback.AgreementListener;
import callback.ConsentListener;

import analytics.AnalyticsTracker;

import manager.AppManager;

public class HomeActivity extends BasicBaseActivity<ActivityHomeBinding> {
    /**
     * Set true only at the end of initData and cleared in onStop; onNewIntent sends a page event
     * only while it is false.
     */
    public boolean isForeground = false;
    public int selectIndex = 0;
    /**
     * Created in initData; the more-button actions, displayNotes and onResume all go through it,
     * so they need initData to have run first.
     */
    public HomeAdapter adapter;

    @Override
    public void initData() {
        AppManager.onHomeInit();
        // first launch: seed the sample notes
        if (PreferenceStore.getInstance().getUserInt(PreferenceStore.KEY_FIRST, 0) == 0) {
            // The flag is written before seeding, so a later launch skips insertSampleNotes even
            // if this one stops partway through it.
            PreferenceStore.getInstance().putUserInt(PreferenceStore.KEY_FIRST, 1);
            insertSampleNotes();
        }
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; onResume fills it from the stored note list through displayNotes.
        adapter = new HomeAdapter(new ArrayList<>(), this);
        viewBinding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the end of the data list are ignored, so a click there
                // opens nothing instead of failing in get.
                if (position < HomeActivity.this.adapter.getData().size()) {
                    NoteListBean bean = HomeActivity.this.adapter.getData().get(position);
                    openNoteDetail(bean);
                }
            }
        });
        // Every dialog action reads and writes PreferenceStore directly and works on the bean the
        // row was built from.
        adapter.setOnMoreClickListener(new HomeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(NoteListBean bean) {
                BottomSelectDialog dialog = new BottomSelectDialog(HomeActivity.this, new BottomSelectDialog.OnViewClickListener() {
                    @Override
                    public void setData(int index, String data) {
                        // Index 1 opens the note, index 2 toggles its favourite state depending on
                        // the label passed back, and any other index deletes it.
                        if (index == 1) {
                            openNoteDetail(bean);
                        } else if (index == 2) {
                            // The label text picks the branch: with "取消收藏" the note is removed
                            // from the favourites list, with any other label it is added.
                            if (data.equals("取消收藏")) {
                                List<NoteListBean> list = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).noteId.equals(bean.noteId)) {
                                        // The i-- steps back after a removal so the element that
                                        // shifts into slot i is also checked; with matches at
                                        // indexes 1 and 2, both go.
                                        list.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, list);
                                Toast.makeText(HomeActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                List<NoteListBean> beanList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                // Inserted at index 0, so the newest favourite is first in the
                                // stored list.
                                beanList.add(0, bean);
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, beanList);
                                Toast.makeText(HomeActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            List<NoteListBean> deleteList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
                            List<NoteListBean> beanList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                            // For each entry with the same noteId, the clicked bean is appended to
                            // the deleted list and the entry leaves the note list, so one match
                            // adds one copy.
                            for (int i = 0; i < beanList.size(); i++) {
                                if (beanList.get(i).noteId.equals(bean.noteId)) {
                                    deleteList.add(bean);
                                    beanList.remove(i--);
                                }
                            }
                            PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST, deleteList);
                            // The note list is written with saveNoteList, while the favourites and
                            // deleted lists in this method are written with putNoteList.
                            PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, beanList);
                            // Shows the full remaining note list directly, which replaces any
                            // drawer filter in effect.
                            adapter.setNewData(beanList);
                            Toast.makeText(HomeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.show();
                dialog.setData(bean);
            }
        });
        isForeground = true;
        // The result flag is not read: the agreement dialog is shown whichever way the consent
        // check answers.
        AppManager.checkConsent(this, new ConsentListener() {
            @Override
            public void onResult(boolean result) {
                AppManager.showAgreement(HomeActivity.this, new AgreementListener() {
                    @Override
                    public void onDisagree() {
                        // Declining the agreement closes the home screen.
                        finish();
                    }

                    @Override
                    public void onSecondLinkClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                        // WebActivity gets "type" 1 for the second link and 0 for the first one.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onFirstLinkClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onAgree() {

                    }
                });
            }
        });
    }

    /**
     * Appends three notes (bank card, link and checklist, noteType 4, 3 and 2) to whatever is
     * already stored under KEY_NOTE_LIST, then saves the whole list once.
     */
    public final void insertSampleNotes() {
        List<NoteListBean> beans = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
        NoteListBean bankCardNote = new NoteListBean();
        bankCardNote.bankNum = "1233121213215677";
        bankCardNote.bankName = "xx银行";
        bankCardNote.bankKhh = "xxx支行";
        bankCardNote.bankType = "储蓄卡";
        bankCardNote.uaerName = "xxx";
        // Each id is the current time in milliseconds with a digit appended as text: at a clock
        // reading of 5000 the ids would be "50001", "50002" and "50003", so the suffixes keep them
        // apart when the calls fall in the same millisecond.
        bankCardNote.noteId = System.currentTimeMillis() + "1";
        bankCardNote.noteType = 4;
        bankCardNote.time = NoteImageStore.today();
        beans.add(bankCardNote);
        NoteListBean linkNote = new NoteListBean();
        linkNote.urlTitle = "网址";
        linkNote.url = "www.baidu.com";
        linkNote.noteId = System.currentTimeMillis() + "2";
        linkNote.noteType = 3;
        linkNote.time = NoteImageStore.today();
        beans.add(linkNote);
        NoteListBean checklistNote = new NoteListBean();
        checklistNote.title = "今日待办事项";
        // The checklist's items are QdBean entries that carry only their content text; one
        // variable is reused and a new QdBean is made before each add.
        List<NoteListBean.QdBean> items = new ArrayList<>();
        NoteListBean.QdBean item = new NoteListBean.QdBean();
        item.content = "跑步";
        items.add(item);
        item = new NoteListBean.QdBean();
        item.content = "看书";
        items.add(item);
        item = new NoteListBean.QdBean();
        item.content = "写作";
        items.add(item);
        checklistNote.list = items;
        checklistNote.noteId = System.currentTimeMillis() + "3";
        checklistNote.time = NoteImageStore.today();
        checklistNote.noteType = 2;
        beans.add(checklistNote);
        PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, beans);

    }

    @Override
    public void setListener() {
        // A null tint list makes the drawer show its menu icons in their own colours instead of a
        // single tint.
        viewBinding.navigationView.setItemIconTintList(null);
        viewBinding.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SettActivity.class);
                startActivity(intent);
            }
        });
        viewBinding.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, RlActivity.class);
                startActivity(intent);
            }
        });
        viewBinding.ivM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button toggles the left drawer: open when closed, closed when open.
                if (!viewBinding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    viewBinding.drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    viewBinding.drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });
        // The layout is set before the inflate listener, and bindPopupItems wires the six rows
        // once the popup view exists.
        viewBinding.rotateView.setPopupLayout(R.layout.custom_popup);
        viewBinding.rotateView.setOnPopupInflatedListener(this::bindPopupItems);
        // The first header view of the drawer shows today's date from NoteImageStore.today().
        TextView tvCuTime = viewBinding.navigationView.getHeaderView(0).findViewById(R.id.tvCuTime);
        tvCuTime.setText(NoteImageStore.today());
        viewBinding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Unchecking and then disabling checking keeps the drawer from marking any item as
                // selected.
                item.setChecked(false);
                item.setCheckable(false);
                AnalyticsTracker.trackEvent(HomeActivity.this, "menu");
                // Each filter case reloads the full note list and keeps only one noteType; for
                // stored types [4, 3, 2], the 清单 case (type 2) shows one note and the 账户 case
                // (type 5) shows the empty image.
                switch (item.getItemId()) {
                    case R.id.navigation_item_ganhuo://笔记
                        List<NoteListBean> allForNotes = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> plainNotes = new ArrayList<>();
                        for (int i = 0; i < allForNotes.size(); i++) {
                            if (allForNotes.get(i).noteType == 0) {
                                plainNotes.add(allForNotes.get(i));
                            }
                        }
                        displayNotes(plainNotes);
                        viewBinding.tvTitleType.setText("笔记");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_custom_view://清单
                        List<NoteListBean> allForChecklists = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> checklists = new ArrayList<>();
                        for (int i = 0; i < allForChecklists.size(); i++) {
                            if (allForChecklists.get(i).noteType == 2) {
                                checklists.add(allForChecklists.get(i));
                            }
                        }
                        displayNotes(checklists);
                        viewBinding.tvTitleType.setText("清单");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_blog://绘画
                        List<NoteListBean> allForDrawings = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> drawings = new ArrayList<>();
                        for (int i = 0; i < allForDrawings.size(); i++) {
                            if (allForDrawings.get(i).noteType == 1) {
                                drawings.add(allForDrawings.get(i));
                            }
                        }
                        displayNotes(drawings);
                        viewBinding.tvTitleType.setText("绘画");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_snackbar://链接
                        List<NoteListBean> allForLinks = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> links = new ArrayList<>();
                        for (int i = 0; i < allForLinks.size(); i++) {
                            if (allForLinks.get(i).noteType == 3) {
                                links.add(allForLinks.get(i));
                            }
                        }
                        displayNotes(links);
                        viewBinding.tvTitleType.setText("链接");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_snackbar1://银行卡
                        List<NoteListBean> allForBankCards = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> bankCards = new ArrayList<>();
                        for (int i = 0; i < allForBankCards.size(); i++) {
                            if (allForBankCards.get(i).noteType == 4) {
                                bankCards.add(allForBankCards.get(i));
                            }
                        }
                        displayNotes(bankCards);
                        viewBinding.tvTitleType.setText("银行卡");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_snackbar2://账户
                        List<NoteListBean> allForAccounts = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> accounts = new ArrayList<>();
                        for (int i = 0; i < allForAccounts.size(); i++) {
                            if (allForAccounts.get(i).noteType == 5) {
                                accounts.add(allForAccounts.get(i));
                            }
                        }
                        displayNotes(accounts);
                        viewBinding.tvTitleType.setText("账户");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    // The all-notes case skips filtering and passes the stored list as is.
                    case R.id.navigation_item_home://所有
                        List<NoteListBean> allNotes = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        displayNotes(allNotes);
                        viewBinding.tvTitleType.setText("所有记事");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                }
                // Returning false also tells NavigationView not to show the tapped item as
                // selected; an id with no case does nothing.
                return false;
            }
        });
    }

    /**
     * A null or empty list hides the RecyclerView and shows the empty image without calling
     * setNewData, so the adapter keeps its earlier data out of sight.
     */
    public final void displayNotes(List<NoteListBean> list) {
        if (list != null && list.size() > 0) {
            viewBinding.rvList.setVisibility(View.VISIBLE);
            viewBinding.ivEmpty.setVisibility(View.GONE);
            adapter.setNewData(list);
        } else {
            viewBinding.rvList.setVisibility(View.GONE);
            viewBinding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to AppManager.onHomeBack; super.onBackPressed is not called
        // here.
        AppManager.onHomeBack(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.onHomeDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared on every stop, so later onNewIntent calls track the page.
        isForeground = false;
        AppManager.onHomeStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isForeground) {
            AnalyticsTracker.trackPage(this, "home_page");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including right after initData, and shows all stored notes.
        displayNotes(PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST));
    }

    /**
     * The six popup rows open the editors with no "bean" extra, unlike openNoteDetail, which
     * always passes the chosen note.
     */
    private void bindPopupItems(View popupView) {
        LinearLayout llBj = popupView.findViewById(R.id.llBj);
        LinearLayout llQd = popupView.findViewById(R.id.llQd);
        LinearLayout llHh = popupView.findViewById(R.id.llHh);
        LinearLayout llUrl = popupView.findViewById(R.id.llUrl);
        LinearLayout llBanK = popupView.findViewById(R.id.llBanK);
        LinearLayout llZh = popupView.findViewById(R.id.llZh);
        llHh.setOnClickListener(this::openHhActivity);
        llBj.setOnClickListener(this::openBjActivity);
        llQd.setOnClickListener(this::openQdActivity);
        llUrl.setOnClickListener(this::openUrlActivity);
        llBanK.setOnClickListener(this::openBankActivity);
        llZh.setOnClickListener(this::openZhActivity);
    }

    private void openUrlActivity(View v) {
        Intent intent = new Intent(HomeActivity.this, UrlActivity.class);
        startActivity(intent);
    }

    private void openBjActivity(View v) {
        Intent intent = new Intent(HomeActivity.this, BjActivity.class);
        startActivity(intent);
    }

    private void openQdActivity(View v) {
        Intent intent = new Intent(HomeActivity.this, QdActivity.class);
        startActivity(intent);
    }

    private void openHhActivity(View v) {
        Intent intent = new Intent(HomeActivity.this, HhActivity.class);
        startActivity(intent);
    }

    private void openBankActivity(View v) {
        Intent intent = new Intent(HomeActivity.this, BankActivity.class);
        startActivity(intent);
    }

    private void openZhActivity(View v) {
        Intent intent = new Intent(HomeActivity.this, ZhActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the note to the editor for its noteType (0 to 5) under the "bean" extra; any other
     * type opens nothing.
     */
    public final void openNoteDetail(NoteListBean bean) {
        switch (bean.noteType) {
            case 0://笔记
                Intent intentNote = new Intent(HomeActivity.this, BjActivity.class);
                intentNote.putExtra("bean", bean);
                startActivity(intentNote);
                break;

            case 1://绘画
                Intent intentDrawing = new Intent(HomeActivity.this, HhActivity.class);
                intentDrawing.putExtra("bean", bean);
                startActivity(intentDrawing);
                break;

            case 2://清单
                Intent intentChecklist = new Intent(HomeActivity.this, QdActivity.class);
                intentChecklist.putExtra("bean", bean);
                startActivity(intentChecklist);
                break;

            case 3://链接
                Intent intentLink = new Intent(HomeActivity.this, UrlActivity.class);
                intentLink.putExtra("bean", bean);
                startActivity(intentLink);
                break;

            case 4://银行卡
                Intent intentBankCard = new Intent(HomeActivity.this, BankActivity.class);
                intentBankCard.putExtra("bean", bean);
                startActivity(intentBankCard);
                break;

            case 5://账号
                Intent intentAccount = new Intent(HomeActivity.this, ZhActivity.class);
                intentAccount.putExtra("bean", bean);
                startActivity(intentAccount);
                break;
        }
    }
}
