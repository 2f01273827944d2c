/*
 * Static setters that each store one dependency directly into a MainActivity field; injectSettings
 * puts the AppSettings into the field named repository.
 */
package com.caldario.learnanewlanguage.ui.main;

import com.caldario.learnanewlanguage.db.AllLangDatabase;
import com.caldario.learnanewlanguage.network.Api;

import app.category.AppSettings;

public abstract class MainActivityMembersInjector {
  public static void injectApi(MainActivity instance, Api api) {
    instance.api = api;
  }

  public static void injectSettings(MainActivity instance, AppSettings settings) {
    instance.repository = settings;
  }

  public static void injectDatabase(MainActivity instance, AllLangDatabase database) {
    instance.db = database;
  }
}
