/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.contacts;

public enum JSMasterGameAction {
    CREATE_ROLE, ENTER_SERVER, LEVEL_UP
}
