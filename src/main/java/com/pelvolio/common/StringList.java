package com.pelvolio.common;

import java.util.ArrayList;

/**
 * Sent as a .NET string[]: one string element per item.
 */
public class StringList extends ArrayList<String> {
}
