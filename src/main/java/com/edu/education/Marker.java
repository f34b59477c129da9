package com.edu.education;

/**
 * Has no members, so implementing it adds no obligations.
 */
public interface Marker {

}
