package com.edu.education;

/**
 * Fragments that implement it get their fields injected when they attach; see App.
 */
public interface Injectable {

}
