package com.ralrorio.operatingsystem.utils.image;

/**
 * Turns a wrong argument of the image loaders into an unchecked exception with the given text.
 */
public class Exceptions {

    public static void throwRuntime(String msg) {
        throw new RuntimeException(msg);
    }
}
