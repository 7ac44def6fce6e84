/*
 * Declares an empty class with no fields or methods.
 */
package com.obveria.cityonhand.entity;

public class ErOneCateEntity {
}
