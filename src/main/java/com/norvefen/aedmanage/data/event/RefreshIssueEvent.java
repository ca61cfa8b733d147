/*
 * Carries no fields, so only its type can tell a receiver anything.
 */
package com.norvefen.aedmanage.data.event;

public class RefreshIssueEvent {
}
