/*
 * Shows a bottom sheet that lists languages and passes the tapped LanguageBean to a callback
 * before it closes. The static show method copies the list and the callback into static fields and
 * puts the default language code into the fragment arguments. initView then reads both, marks the
 * bean that matches the default and binds a LanguageAdapter. Because the list and callback are
 * static, they hold whatever the latest show call stored, so show has to run before the fragment
 * builds its view.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.databinding.DialogSelectLanguageBinding;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SelectLanguageDialog extends BaseBottomDialogFragment<DialogSelectLanguageBinding>
{
    /**
     * Set by show and read by the item click listener, so it always holds the callback from the
     * most recent show call.
     */
    public static Consumer<LanguageBean> languageCallback;

    /**
     * show clears and refills this list with the caller's bean references. initView then rewrites
     * each bean's isSelect flag in place, so the caller's own objects see the change.
     */
    public static final ArrayList<LanguageBean> languageList = new ArrayList<>();

    public static void show(FragmentManager fragmentManager, String defaultLanguage, List<LanguageBean> languages, Consumer<LanguageBean> callback)
    {
        languageCallback = callback;
        languageList.clear();
        languageList.addAll(languages);
        Bundle bundle = new Bundle();
        SelectLanguageDialog dialog = new SelectLanguageDialog();
        bundle.putString("default_language", defaultLanguage);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "SelectLanguageDialog");
    }

    @Override
    public DialogSelectLanguageBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSelectLanguageBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSelectLanguageBinding binding)
    {
        // With a non-empty default, only the beans whose language equals it end up with isSelect
        // true, and all others are set false. With a null or empty default, the flags keep
        // whatever values they already had.
        String defaultLanguage = getArguments().getString("default_language");
        if(!TextUtils.isEmpty(defaultLanguage))
        {
            for(LanguageBean languageBean : languageList)
            {
                languageBean.isSelect = TextUtils.equals(defaultLanguage, languageBean.language);
            }
        }
        ViewGroup.LayoutParams layoutParams = binding.rvLanguage.getLayoutParams();
        // Fixes the list height at two thirds of the screen, multiplying before the integer
        // divide; for example, a 2400 px screen gives 1600 px.
        layoutParams.height = CommonUtil.getScreenHeight(getContext()) * 2 / 3;
        binding.rvLanguage.setLayoutParams(layoutParams);
        BaseQuickAdapter<LanguageBean, BaseViewHolder> adapter = new LanguageAdapter(languageList, LanguageUtils.getSelectLanguage(getContext()));
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(((adapter1, view, position) ->
        {
            // The position indexes languageList, which is the same list the adapter was given, so
            // rows and beans line up.
            languageCallback.accept(languageList.get(position));
            dismiss();
        }));
        binding.rvLanguage.setAdapter(adapter);

        DoubleClickHelper.click(binding.ivClose, v -> dismiss());
    }
}
