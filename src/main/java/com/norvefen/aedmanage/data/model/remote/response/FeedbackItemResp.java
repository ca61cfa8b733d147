/*
 * Empty class with no fields or methods.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class FeedbackItemResp {
}
