/*
 * Runs the app through Capacitor's BridgeActivity; the empty body overrides nothing.
 */
package com.welbevio.dating;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
