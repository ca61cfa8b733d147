package com.norvefen.base;

public final class R {}
