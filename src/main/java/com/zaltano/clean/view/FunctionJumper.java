package com.zaltano.clean.view;

import app.listener.AdListener3;

class FunctionJumper extends AdListener3 {
    final String function;
    final HomeFragment fragment;
    FunctionJumper(HomeFragment tmp,String function) {
        fragment=tmp;
        this.function = function;
    }


    @Override
    public void onAdFinished(String adMod, String reason) {
        fragment.jumpToFunction(fragment.getActivity(),function);
    }
}
