/*
 * Stand-in for the Windows look and feel, which ships only with Windows JDKs. It is the Metal look
 * under the Windows class's name, so that Main's look-and-feel code runs on any platform.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * getName and getID give Metal's values here, unlike the real class, which reports Windows.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
}
