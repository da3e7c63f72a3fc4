// Declaration of a DivKit class: the project's classes name it as a type; nothing here runs it.
package com.yandex.div.evaluable;

public class Evaluable {
}
