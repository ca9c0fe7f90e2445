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

/**
 * Main list screen. Notes are stored in PreferenceStore under KEY_NOTE_LIST. Favorites and the
 * recycle bin are separate lists under KEY_COLL_NOTE_LIST and KEY_DELETE_NOTE_LIST, and entries
 * are matched across these lists by noteId. noteType picks the editor: 0 note, 1 drawing, 2
 * checklist, 3 link, 4 bank card, 5 account.
 */
public class HomeActivity extends BasicBaseActivity<ActivityHomeBinding> {
    /**
     * Set true only in initData and cleared in onStop. onNewIntent logs a page view only while it
     * is false.
     */
    public boolean isForeground = false;
    public int selectIndex = 0;
    public HomeAdapter adapter;

    @Override
    public void initData() {
        AppManager.onHomeInit();
        // first launch: seed the sample notes
        if (PreferenceStore.getInstance().getUserInt(PreferenceStore.KEY_FIRST, 0) == 0) {
            // The flag is written before seeding, so the samples are added at most once, even if
            // seeding fails partway.
            PreferenceStore.getInstance().putUserInt(PreferenceStore.KEY_FIRST, 1);
            insertSampleNotes();
        }
        // The adapter starts empty. onResume loads the stored notes into it each time the screen
        // comes back.
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        List<NoteListBean> list = new ArrayList<>();
        adapter = new HomeAdapter(list, this);
        viewBinding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position past the data size has no note behind it and is ignored.
                if (position < HomeActivity.this.adapter.getData().size()) {
                    NoteListBean bean = (NoteListBean) HomeActivity.this.adapter.getData().get(position);
                    openNoteDetail(bean);
                }
            }
        });
        adapter.setOnMoreClickListener(new HomeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(NoteListBean bean) {
                BottomSelectDialog dialog = new BottomSelectDialog(HomeActivity.this, new BottomSelectDialog.OnViewClickListener() {
                    @Override
                    public void setData(int index, String data) {
                        // Dialog choices: 1 opens the note, 2 toggles favorite, and any other
                        // index moves the note to the recycle bin.
                        if (index == 1) {
                            openNoteDetail(bean);
                        } else if (index == 2) {
                            // The label text passed back decides the action. "取消收藏" means the note
                            // is already a favorite and is removed by noteId; any other label adds
                            // it.
                            if (data.equals("取消收藏")) {
                                List<NoteListBean> list = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).noteId.equals(bean.noteId)) {
                                        list.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, list);
                                Toast.makeText(HomeActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                List<NoteListBean> beanList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                // New favorites go to the front, so the favorites screen lists the
                                // latest first.
                                beanList.add(0, bean);
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, beanList);
                                Toast.makeText(HomeActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Every entry with this noteId is moved out of the main list into the
                            // recycle bin, then both lists are written. Matching calls equals on
                            // each stored noteId, so a stored note with a null noteId throws here.
                            List<NoteListBean> deleteList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
                            List<NoteListBean> beanList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                            for (int i = 0; i < beanList.size(); i++) {
                                if (beanList.get(i).noteId.equals(bean.noteId)) {
                                    deleteList.add(bean);
                                    beanList.remove(i--);
                                }
                            }
                            PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST, deleteList);
                            PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, beanList);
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
        // The agreement dialog follows the consent check. Disagreeing finishes the home screen.
        AppManager.checkConsent(this, new ConsentListener() {
            @Override
            public void onResult(boolean result) {
                AppManager.showAgreement(HomeActivity.this, new AgreementListener() {
                    @Override
                    public void onDisagree() {
                        finish();
                    }

                    @Override
                    public void onSecondLinkClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                        // WebActivity picks its page from this "type" extra: 1 for the second link
                        // and 0 for the first. Keep these values in step with it.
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
     * Appends three sample notes (a bank card, a link and a three-item checklist) to whatever is
     * already stored, then saves the whole list.
     */
    public final void insertSampleNotes() {
        List<NoteListBean> beans = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
        NoteListBean bean = new NoteListBean();
        bean.bankNum = "1233121213215677";
        bean.bankName = "xx银行";
        bean.bankKhh = "xxx支行";
        bean.bankType = "储蓄卡";
        bean.uaerName = "xxx";
        // The suffix keeps the three ids distinct when the millisecond clock has not moved between
        // calls. A clock reading of 1000 gives the ids "10001", "10002" and "10003".
        bean.noteId = System.currentTimeMillis() + "1";
        bean.noteType = 4;
        bean.time = NoteImageStore.today();
        beans.add(bean);
        NoteListBean bean2 = new NoteListBean();
        bean2.urlTitle = "网址";
        bean2.url = "www.baidu.com";
        bean2.noteId = System.currentTimeMillis() + "2";
        bean2.noteType = 3;
        bean2.time = NoteImageStore.today();
        beans.add(bean2);
        NoteListBean bean3 = new NoteListBean();
        bean3.title = "今日待办事项";
        List<NoteListBean.QdBean> list = new ArrayList<>();
        NoteListBean.QdBean bean4 = new NoteListBean.QdBean();
        bean4.content = "跑步";
        list.add(bean4);
        bean4 = new NoteListBean.QdBean();
        bean4.content = "看书";
        list.add(bean4);
        bean4 = new NoteListBean.QdBean();
        bean4.content = "写作";
        list.add(bean4);
        bean3.list = list;
        bean3.noteId = System.currentTimeMillis() + "3";
        bean3.time = NoteImageStore.today();
        bean3.noteType = 2;
        beans.add(bean3);
        PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, beans);

    }

    @Override
    public void setListener() {
        // A null tint list makes the drawer draw menu icons in their own colors instead of one
        // shared tint.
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
                if (!viewBinding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    viewBinding.drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    viewBinding.drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });
        viewBinding.rotateView.setPopupLayout(R.layout.custom_popup);
        viewBinding.rotateView.setOnPopupInflatedListener(this::bindPopupItems);
        // Index 0 is the drawer's first header, so tvCuTime must be in that header layout. The
        // text is set once here and is not refreshed while the screen stays open.
        View view = viewBinding.navigationView.getHeaderView(0);
        TextView tvCuTime = (TextView) view.findViewById(R.id.tvCuTime);
        tvCuTime.setText(NoteImageStore.today());
        viewBinding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Unchecking the item and returning false keep the drawer from leaving any entry
                // highlighted after a pick.
                item.setChecked(false);
                item.setCheckable(false);
                AnalyticsTracker.trackEvent(HomeActivity.this, "menu");
                // Each entry shows only the stored notes of one noteType and sets the title; the
                // home entry shows them all. onResume reloads the full list, so a filter lasts
                // only until the screen is left and shown again.
                switch (item.getItemId()) {
                    case R.id.navigation_item_ganhuo://笔记
                        List<NoteListBean> list = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> list2 = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).noteType == 0) {
                                list2.add(list.get(i));
                            }
                        }
                        displayNotes(list2);
                        viewBinding.tvTitleType.setText("笔记");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_custom_view://清单
                        List<NoteListBean> list3 = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> list4 = new ArrayList<>();
                        for (int i = 0; i < list3.size(); i++) {
                            if (list3.get(i).noteType == 2) {
                                list4.add(list3.get(i));
                            }
                        }
                        displayNotes(list4);
                        viewBinding.tvTitleType.setText("清单");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_blog://绘画
                        List<NoteListBean> list5 = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> list6 = new ArrayList<>();
                        for (int i = 0; i < list5.size(); i++) {
                            if (list5.get(i).noteType == 1) {
                                list6.add(list5.get(i));
                            }
                        }
                        displayNotes(list6);
                        viewBinding.tvTitleType.setText("绘画");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_snackbar://链接
                        List<NoteListBean> list7 = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> list8 = new ArrayList<>();
                        for (int i = 0; i < list7.size(); i++) {
                            if (list7.get(i).noteType == 3) {
                                list8.add(list7.get(i));
                            }
                        }
                        displayNotes(list8);
                        viewBinding.tvTitleType.setText("链接");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_snackbar1://银行卡
                        List<NoteListBean> list9 = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> list10 = new ArrayList<>();
                        for (int i = 0; i < list9.size(); i++) {
                            if (list9.get(i).noteType == 4) {
                                list10.add(list9.get(i));
                            }
                        }
                        displayNotes(list10);
                        viewBinding.tvTitleType.setText("银行卡");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_snackbar2://账户
                        List<NoteListBean> list11 = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        List<NoteListBean> list12 = new ArrayList<>();
                        for (int i = 0; i < list11.size(); i++) {
                            if (list11.get(i).noteType == 5) {
                                list12.add(list11.get(i));
                            }
                        }
                        displayNotes(list12);
                        viewBinding.tvTitleType.setText("账户");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                    case R.id.navigation_item_home://所有
                        List<NoteListBean> list13 = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
                        displayNotes(list13);
                        viewBinding.tvTitleType.setText("所有记事");
                        viewBinding.drawerLayout.closeDrawers();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Null or empty input hides the list and shows the empty image without touching the adapter.
     * The adapter keeps its previous rows while hidden.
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
        // super is not called, so the default close on back does not run here. Back handling is
        // left to AppManager.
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
        isForeground = false;
        AppManager.onHomeStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // isForeground is reset only by onStop, so a new intent is logged only if the screen has
        // stopped since initData.
        if (!isForeground) {
            AnalyticsTracker.trackPage(this, "home_page");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so edits, deletions and new notes made in other screens show
        // up.
        List<NoteListBean> list = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_NOTE_LIST);
        displayNotes(list);
    }

    /**
     * Each of the six ids must exist in custom_popup; a missing one gives a null view, and its
     * setOnClickListener throws. These handlers open the editors with no "bean" extra, that is,
     * for a new note.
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
     * Opens the editor for the note's type, with the note passed as the "bean" extra. A noteType
     * outside 0 to 5 does nothing.
     */
    public final void openNoteDetail(NoteListBean bean) {
        switch (bean.noteType) {
            case 0://笔记
                Intent intentNote = new Intent(HomeActivity.this, BjActivity.class);
                intentNote.putExtra("bean", bean);
                startActivity(intentNote);
                break;

            case 1://绘画
                Intent intent1 = new Intent(HomeActivity.this, HhActivity.class);
                intent1.putExtra("bean", bean);
                startActivity(intent1);
                break;

            case 2://清单
                Intent intent2 = new Intent(HomeActivity.this, QdActivity.class);
                intent2.putExtra("bean", bean);
                startActivity(intent2);
                break;

            case 3://链接
                Intent intent3 = new Intent(HomeActivity.this, UrlActivity.class);
                intent3.putExtra("bean", bean);
                startActivity(intent3);
                break;

            case 4://银行卡
                Intent intent4 = new Intent(HomeActivity.this, BankActivity.class);
                intent4.putExtra("bean", bean);
                startActivity(intent4);
                break;

            case 5://账号
                Intent intent5 = new Intent(HomeActivity.this, ZhActivity.class);
                intent5.putExtra("bean", bean);
                startActivity(intent5);
                break;
        }
    }
}
