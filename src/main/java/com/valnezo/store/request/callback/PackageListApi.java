package com.valnezo.store.request.callback;

import com.valnezo.store.request.BaseApi;

/** The API whose answers its callbacks read. */
public class PackageListApi extends BaseApi {
}
