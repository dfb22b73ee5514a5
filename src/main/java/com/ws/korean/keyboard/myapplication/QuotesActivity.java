/*
 * Shows a fixed list of Korean quotes in a vertical RecyclerView, with an up button in the
 * toolbar, and loads one native ad into a template view. onCreate wraps each quote in a
 * ClipData.Item and hands the list to ClipHistoryAdapter. It then gets an ad loader builder
 * through AdLoaderBuilderCall and attaches a listener that styles and fills the TemplateView when
 * an ad arrives. Finally it builds the loader and starts a load with a default request.
 * onOptionsItemSelected closes the screen when the up button is pressed.
 */
package com.ws.korean.keyboard.myapplication;

import android.content.ClipData;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import templates.TemplateStyle;

import app.dictionary.ClipHistoryAdapter;

import ads.NativeAdLoader;
import ads.AdRequestConfig;

import java.util.ArrayList;

import adclient.EmptyAdLoader;
import adclient.EmptyLoaderBuilder;
import adclient.AdLoaderBuilderStub;
import adclient.AdLoaderBuilderCall;
import adclient.AdClientRegistry;

import adsinternal.AdapterCreator;
import adsinternal.AdLog;
import adsinternal.NativeAdListenerWrapper;

import nativead.LoadedNativeAd;

public  class QuotesActivity extends AppCompatActivity {
    @Override
    public final void  onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_quotes);
        // The toolbar has to be installed as the support action bar first; otherwise the
        // getSupportActionBar() calls below would act on whatever action bar the theme provides,
        // or on null.
        Toolbar  toolbar = findViewById(R.id.tools);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        RecyclerView recyclerView = findViewById(R.id.recycleViews);
        // Quotes are stored as ClipData.Item because that is the element type ClipHistoryAdapter
        // takes, and they are passed to it in the order they are added here.
        ArrayList<ClipData.Item> arrayList = new ArrayList<>();
        arrayList.add(new ClipData.Item("해안이 보이지 않는 것을 이겨낼 용기가 없다면 절대로 바다를 건널 수 없다."));
        arrayList.add(new ClipData.Item("행복은 이미 완성된 것이 아니라, 당신의 행동으로부터 오는 것이다."));
        arrayList.add(new ClipData.Item("꿈을 꾸고 믿을 수 있다면 이룰 수도 있다."));
        arrayList.add(new ClipData.Item("세상에서 보고싶은 변화가 있다면 당신 스스로 그 변화가 되어라."));
        arrayList.add(new ClipData.Item("실패는 성공의 어머니이다."));
        arrayList.add(new ClipData.Item("고생 끝에 낙이 온다. "));
        arrayList.add(new ClipData.Item("항상 믿음을 유지하자."));
        arrayList.add(new ClipData.Item("꿈을 추구하는 용기가 있다면 우리의 모든 꿈을 이룰 수 있다. – 월트 디즈니"));
        arrayList.add(new ClipData.Item("인생은 모험이거나 아무것도 아니거나."));
        arrayList.add(new ClipData.Item("웃음은 최고의 명약이다."));
        arrayList.add(new ClipData.Item("다른 이의 삶에 한눈팔며 살기엔 내 인생이 너무 소중하다."));
        arrayList.add(new ClipData.Item("시간은 금이다."));
        arrayList.add(new ClipData.Item("내가 웃는 이유는 너야."));
        arrayList.add(new ClipData.Item("사랑 받고 싶다면 사랑하라, 그리고 사랑스럽게 행동하라. – 벤자민 프랭클린"));
        arrayList.add(new ClipData.Item("사랑하는 것은 천국을 살짝 엿보는 것이다. – 카렌 선드"));
        arrayList.add(new ClipData.Item("가족은 자연의 걸작 중 하나이다."));
        arrayList.add(new ClipData.Item("나쁜 아내를 가진 자는 재물 속에서도 가난하다."));
        arrayList.add(new ClipData.Item("사방을 둘러봐도 집이 최고다."));
        arrayList.add(new ClipData.Item("새로 사귄 친구는 나를 설레게 하지만오래된 친구처럼 내 아프고 쓰린 눈물을 닦아줄 수는 없을 것이다."));
        // LinearLayoutManager defaults to a vertical list, so the quotes are shown one below
        // another.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the application context, not the activity.
        ClipHistoryAdapter clipHistoryAdapter = new ClipHistoryAdapter(getApplicationContext(), arrayList);
        recyclerView.setAdapter(clipHistoryAdapter);
        AdapterCreator adapterCreator =  new  AdapterCreator();
        NativeAdLoader adLoader;
        AdLoaderBuilderCall adLoaderBuilderCall = new AdLoaderBuilderCall(AdClientRegistry.instance.clientApi, this, "ca-app-pub-0000000000000000/0000000000",adapterCreator);
        // The result of call is cast to AdLoaderBuilderStub, so any other returned type would
        // throw ClassCastException before any ad code runs.
        AdLoaderBuilderStub adLoaderBuilder=(AdLoaderBuilderStub) adLoaderBuilderCall.call(this, false);
        try {

            // The listener is attached before buildLoader so that it belongs to the loader being
            // built. If attaching throws RemoteException, the failure is only logged and loading
            // still goes ahead without the listener.
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(new LoadedNativeAd.OnLoadedListener() {
                @Override
                public final void onLoaded(LoadedNativeAd nativeAd) {
                    // Each loaded ad gets a fresh style whose main background is the LavenderWhite
                    // color resource, applied to the template before the ad is bound to it.
                    ColorDrawable drawable = new ColorDrawable(getColor(R.color.LavenderWhite));
                    TemplateStyle styles=new TemplateStyle();
                    styles.mainBackgroundColor = drawable;
                    TemplateView templateView=findViewById(R.id.my_templatee);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                }
            }));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener",e);
        }
        // If the builder cannot hand over its loader, a loader backed by EmptyAdLoader is used
        // instead, so adLoader is always assigned before load runs.
        try {
            // Build the AdLoader

            adLoader  = new NativeAdLoader(this,adLoaderBuilder.buildLoader());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.",e);
            // Fall back to a stand-in AdLoader if building failed
            adLoader  = new NativeAdLoader(this,new EmptyAdLoader(new EmptyLoaderBuilder()));
        }
        // The request comes from a builder with no options set, so the load uses the request's
        // defaults.
        AdRequestConfig.Builder adRequestBuilder = new AdRequestConfig.Builder();
        AdRequestConfig request = new  AdRequestConfig(adRequestBuilder);
        adLoader.load(request);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the up button enabled above; finish() closes this
        // activity, and every other item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
