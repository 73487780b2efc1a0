package com.xm.ark.content.base;

/**
 * The loading and error views of a screen that hosts a content plug-in; the plug-in shows or hides them
 * (View.VISIBLE / View.GONE).
 */
public interface IPluginViewState {

    void changeError(int visibility);

    void changeLoading(int visibility);
}
