// Declaration of the Firebase components factory that the user-agent publisher's factory
// implements; the app never runs it.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
