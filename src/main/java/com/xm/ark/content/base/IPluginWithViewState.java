package com.xm.ark.content.base;

/**
 * A content plug-in that reports its loading state to its host's views
 */
public interface IPluginWithViewState {

    void setLoading(IPluginViewState viewResponse);
}
