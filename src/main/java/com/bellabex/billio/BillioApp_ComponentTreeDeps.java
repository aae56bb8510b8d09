/*
 * Empty final class with no fields, methods or annotations.
 */
package com.bellabex.billio;

public final class BillioApp_ComponentTreeDeps {
}
