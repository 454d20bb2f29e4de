package com.pelvolio.common;

public final class R {
}
