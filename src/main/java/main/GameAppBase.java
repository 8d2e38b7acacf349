/*
 * Application subclass with no code of its own.
 */
package main;

import android.app.Application;

public class GameAppBase extends Application {
}
