/*
 * Library tab fragment that lists the files in the app's root directory in a grid and, when a file
 * is tapped, puts it in RequestSingelton and opens Preview. The list is read once at view creation
 * if the root directory exists. It is read again from onTabSwiped only when the singleton's
 * refresh flag is set, and that call clears the flag, so one refresh request leads to one reload.
 * filesList is the shared state: the adapter shows it and onItemClick indexes it by the tapped
 * position.
 */
package com.pi.photoEditor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pi.photoEditor.Base.BaseFragment;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Utility.AppConstant;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.Utility.Util;
import com.pi.photoEditor.activity.Preview;
import com.pi.photoEditor.adapter.libraryAdapter;

import java.io.File;

public class Library extends BaseFragment implements libraryAdapter.OnItemClickListener {

    private View view;

    private libraryAdapter adapter;

    /**
     * After getFiles has run this is never null. Each reload replaces the array rather than
     * changing it.
     */
    File[] filesList;

    /**
     * Fetched lazily by onTabSwiped; onItemClick looks up the singleton on its own.
     */
    RequestSingelton requestSingelton;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.library, container, false);
        initViews();

        // If the directory is missing, no adapter is attached and filesList stays null until
        // onTabSwiped calls getFiles.
        if (AppConstant.getRootDirectory().exists()) {

            getFiles();
            initCards();
        } else {
            showLog("Root directory doesnt exist");
        }

        loadBannerAd(view);
        return view;
    }


    public void initViews() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recylerPictures);
        initCardView(recyclerView, 3);
    }

    public void getFiles() {

        filesList = null;
        // A null result, from a folder that can't be listed, becomes an empty list. Both cases
        // are logged as size 0.
        filesList = Util.getFilesList(AppConstant.getRootDirectory());
        if (filesList != null && filesList.length > 0) {
            showLog("Instagram: file size is greater than one");
        } else {
            filesList = new File[0];
            showLog("Insta: file size 0");
        }
    }

    public void initCards() {


        // An adapter is created only when there is at least one file. The grid itself is set up
        // in initViews, so a later onTabSwiped can fill it either way.
        if (filesList.length > 0) {
            adapter = new libraryAdapter(getActivity(), filesList);
            showLog("initCard() File Size is" + filesList.length);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }


    }

    @Override
    public void onItemClick(View view, int position) {

        showLog("On Item Click in Library caled");

        // The position comes from an adapter built over this same array, so it picks the file
        // shown in the tapped cell.
        File file = filesList[position];
        RequestSingelton requestSingelton = RequestSingelton.getInstance();
        requestSingelton.setImgPath(file);

        Intent previewIntent = new Intent(getActivity(), Preview.class);
        startActivity(previewIntent);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Called when the user swipes to this tab; reloads the list if a refresh was requested
    public void onTabSwiped() {


        showLog("On Tab Swiped Called");
        // The singleton is fetched on first use here, because onCreateView never assigns this
        // field.
        if (requestSingelton == null) {
            requestSingelton = RequestSingelton.getInstance();
        }

        if (requestSingelton.isRefereshList()) {

            getFiles();
            // A new adapter is built over the new array because the current adapter was
            // constructed with the previous array object.
            adapter = new libraryAdapter(getActivity(), filesList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            adapter.notifyDataSetChanged();


            showLog("onTabSwiped File Size is" + filesList.length);

            // Clearing the flag after the reload means later swipes keep the current list until
            // another refresh is requested.
            requestSingelton.setIsRefereshList(false);

        } else {
            showLog("isReferesList=False");
        }

    }
}
