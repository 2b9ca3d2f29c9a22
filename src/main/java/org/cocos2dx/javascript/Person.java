/*
 * Declares an empty public class with no declared members.
 */
package org.cocos2dx.javascript;

public class Person {
}
