/*
 * Abstract, empty root type whose only effect is to make every bean that extends it Serializable.
 */
package com.c503.module.common.bean;

import java.io.Serializable;

public abstract class Base implements Serializable {
}
