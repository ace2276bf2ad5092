package app.models

import database.j_2
import y4.d_2

/**
 * Declares no members; all behaviour comes from the base type built on the driver.
 */
public class AgeGatingQueries(driver_: d_2) : j_2(driver_)
