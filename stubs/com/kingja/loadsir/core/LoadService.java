// Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served): the load-state holder, only named as a field type here.
package com.kingja.loadsir.core;

public class LoadService<T> {
}
