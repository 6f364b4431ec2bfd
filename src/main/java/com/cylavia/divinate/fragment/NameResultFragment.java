/*
 * Shows the birth-chart details behind one recommended name. onCreateView takes a serialized
 * NameBeen, the birth date text and the sex from the arguments. initView then fills the text views
 * and hands each of five lists from the NameBeen to its own TextAdapter grid.
 */
package com.cylavia.divinate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.TextAdapter;
import com.cylavia.divinate.entity.NameBeen;
import com.cylavia.divinate.widget.MyGridView;

public class NameResultFragment extends BaseFragment {
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_shengxiao)
    TextView tvShengxiao;
    @Bind(R.id.tv_birth_gong)
    TextView tvBirthGong;
    @Bind(R.id.tv_birth_nong)
    TextView tvBirthNong;
    @Bind(R.id.gv_tiangan)
    MyGridView gvTiangan;
    @Bind(R.id.gv_dizhi)
    MyGridView gvDizhi;
    @Bind(R.id.gv_shishen)
    MyGridView gvShishen;
    @Bind(R.id.gv_nayin)
    MyGridView gvNayin;
    @Bind(R.id.gv_zanggan)
    MyGridView gvZanggan;
    NameBeen nameBeen;
    private int sex;
    String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        // Unlike the recommendation list, "test" here carries one Serializable NameBeen rather
        // than JSON. initView reads it without a null check, so it must be present.
        nameBeen=(NameBeen) bundle.getSerializable("test");
        date=bundle.getString("date");
        sex=bundle.getInt("sex");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getUmengFragmentName() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_name_result;
    }

    @Override
    public void initView() {
        // Any sex other than 1, including 0 when the argument is missing, shows 女.
        tvSex.setText(sex==1?"男":"女");
        tvShengxiao.setText(nameBeen.getTheLunar());
        // The date argument is shown as given, while the lunar birthday comes from the NameBeen.
        tvBirthGong.setText(date);
        tvBirthNong.setText(nameBeen.getLunarBirthday());
        gvTiangan.setAdapter(new TextAdapter(getActivity(),nameBeen.getTiangan()));
        gvDizhi.setAdapter(new TextAdapter(getActivity(),nameBeen.getDizhi()));
        gvShishen.setAdapter(new TextAdapter(getActivity(),nameBeen.getSizhuShishen()));
        gvNayin.setAdapter(new TextAdapter(getActivity(),nameBeen.getNayin()));
        gvZanggan.setAdapter(new TextAdapter(getActivity(),nameBeen.getZanggan()));
    }

    @Override
    protected void managerArguments() {
    }
}
