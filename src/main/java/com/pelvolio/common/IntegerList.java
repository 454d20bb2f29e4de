package com.pelvolio.common;

import java.util.ArrayList;

/**
 * Sent as a .NET int[]: one int element per item.
 */
public class IntegerList extends ArrayList<Integer> {
}
